package app.runtime;

import android.graphics.RenderNode;

public final class RenderNodePivotKt {
    public static final void setPivotX(RenderNode renderNode, float f) {
        renderNode.setPivotX(f);
    }

    /**
     * The origin is always 0,0, so width and height become the right and bottom edges.
     */
    public static final void setPosition(RenderNode renderNode, int width, int height) {
        renderNode.setPosition(0, 0, width, height);
    }
}
