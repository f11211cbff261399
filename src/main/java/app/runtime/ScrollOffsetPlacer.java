/*
 * A placement callback that positions one child shifted by the current scroll offset. It clamps
 * the offset to the range from zero to viewportSize, then moves the child along the state's axis:
 * along x when horizontal and along y when vertical.
 */
package app.runtime;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollOffsetPlacer implements Function1 {
    public final ScrollOffsetState state;
    public final int viewportSize;
    public final Placeable placeable;

    public ScrollOffsetPlacer(ScrollOffsetState state, int viewportSize, Placeable placeable) {
        this.state = state;
        this.viewportSize = viewportSize;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        int offset = this.state.offsetState.getValue();
        if (offset < 0) {
            offset = 0;
        }
        int maxOffset = this.viewportSize;
        if (offset > maxOffset) {
            offset = maxOffset;
        }
        // In reverse layout the shift is offset - viewportSize, otherwise -offset, so with
        // viewportSize 100 and offset 30 it is -70 or -30.
        int shift = this.state.reverseLayout ? offset - maxOffset : -offset;
        boolean vertical = this.state.vertical;
        int x = vertical ? 0 : shift;
        int y = !vertical ? 0 : shift;
        // Placement runs in the motion frame of reference, and the layer block leaves every layer
        // property unchanged.
        placementScope.withMotionFrameOfReferencePlacement(scope -> {
            scope.placeRelativeWithLayer(this.placeable, x, y, 0f, layer -> Unit.INSTANCE);
            return Unit.INSTANCE; });
        return Unit.INSTANCE;
    }
}
