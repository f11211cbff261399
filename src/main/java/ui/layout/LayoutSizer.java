/*
 * Sets the host's content view size to a given outer width and height minus the host's padding on
 * each side.
 */
package ui.layout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class LayoutSizer implements Runnable {
    public final int width;
    public final int height;

    public final LayoutHost host;

    public LayoutSizer(LayoutHost host, int width, int height) {
        this.host = host;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        View contentView = host.contentView;
        ViewGroup.LayoutParams contentLayoutParams = contentView.getLayoutParams();
        ViewGroup.LayoutParams newLayoutParams;
        // Existing params are edited in place and keep their type and other fields; only a view
        // with no params gets new FrameLayout params.
        if (contentLayoutParams != null) {
            newLayoutParams = contentLayoutParams;
            // With width 300, start padding 10 and end padding 20, the content width is 270;
            // padding larger than the size gives a negative value, and -1 or -2 would be read as
            // MATCH_PARENT or WRAP_CONTENT.
            newLayoutParams.width = width - host.getPaddingStart() - host.getPaddingEnd();
            newLayoutParams.height = height - host.getPaddingTop() - host.getPaddingBottom();
        } else {
            newLayoutParams = new FrameLayout.LayoutParams(
                    width - host.getPaddingStart() - host.getPaddingEnd(),
                    height - host.getPaddingTop() - host.getPaddingBottom());
        }
        // Called even when the same params object was edited, so the view requests a new layout
        // with the new size.
        contentView.setLayoutParams(newLayoutParams);
    }
}
