/*
 * A static helper that sets a render node's pivot Y coordinate.
 */
package app.runtime;

import android.graphics.RenderNode;

public final class RenderNodePivotYKt {
    public static final void setPivotY(RenderNode renderNode, float f) {
        renderNode.setPivotY(f);
    }
}
