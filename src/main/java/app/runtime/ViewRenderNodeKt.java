/*
 * Static wrappers that pass a transition visibility to a view and a camera distance to a render
 * node, each unchanged.
 */
package app.runtime;

import android.graphics.RenderNode;
import android.view.View;

public final class ViewRenderNodeKt {
    public static final void setTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }

    public static final void setCameraDistance(RenderNode renderNode, float f) {
        renderNode.setCameraDistance(f);
    }
}
