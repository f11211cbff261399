/*
 * Static wrappers that each make one platform call: creating render nodes with fixed debug names,
 * setting a notification manager's delegate package, and clearing a WebView's render process
 * client.
 */
package app.runtime;

import android.app.NotificationManager;
import android.graphics.RenderNode;
import android.webkit.WebView;

public final class PlatformNodeFactoryKt {
    public static final RenderNode createEdgeEffectNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static final void setGmsNotificationDelegate(NotificationManager notificationManager) {
        // The delegate package name is fixed, so callers cannot choose a different one.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static final void clearRenderProcessClient(WebView webView) {
        webView.setWebViewRenderProcessClient(null);
    }

    public static final RenderNode createGraphicsLayerNode() {
        return new RenderNode("graphicsLayer");
    }
}
