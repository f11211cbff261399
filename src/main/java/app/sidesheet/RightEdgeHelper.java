package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * A helper class for managing the behavior of a sheet anchored to the right edge of the screen.
 * <p>
 * This class handles calculations and gesture interactions for a sheet that slides in from the right side,
 * including margin management, dismiss gestures, and positioning based on sheet offsets.
 * </p>
 */
public final class RightEdgeHelper extends SheetEdgeHelper{

    /**
     * Constructor to initialize the {@code RightEdgeHelper} with a {@link SideSheetBehavior}.
     *
     * @param sheet The {@link SideSheetBehavior} linked to the right edge of the screen.
     */
    public RightEdgeHelper(SideSheetBehavior<? extends View> sheet) {
        this.sheet = sheet;
    }

    /** The {@link SideSheetBehavior} instance that controls the behavior of the right sheet. */
    public final SideSheetBehavior<? extends View> sheet;

    /**
     * Calculates the slide offset for the right sheet.
     *
     * @param offset The current scroll offset of the sheet.
     * @return The calculated slide offset.
     */
    @Override
    public float calculateSlideOffset(int offset) {
        // Progress runs from parentWidth toward getMaxOffset(): offset parentWidth gives 0 and the maximum gives
        // 1. For example, parentWidth 1080, max 764 and offset 922 give 158 / 316 = 0.5. When parentWidth equals the
        // maximum the divisor is 0.
        return ((int) HiddenMembers.call(sheet, "getParentWidth") - offset) / (float) ((int) HiddenMembers.call(sheet, "getParentWidth") - getMaxOffset());
    }

    /**
     * Retrieves the starting margin of the sheet (right margin).
     *
     * @param params The layout parameters of the sheet.
     * @return The starting margin (right margin) of the sheet.
     */
    @Override
    public int getMarginStart(ViewGroup.MarginLayoutParams params) {
        return params.rightMargin;
    }

    /**
     * Retrieves the ending margin of the sheet (right margin).
     *
     * @param params The layout parameters of the sheet.
     * @return The ending margin (right margin) of the sheet.
     */
    @Override
    public int getMarginEnd(ViewGroup.MarginLayoutParams params) {
        // This reads the same field as getMarginStart, so both report the right margin.
        return params.rightMargin;
    }

    /**
     * Returns the minimum scroll offset for the sheet.
     *
     * @return The minimum scroll offset of the sheet.
     */
    @Override
    public int getMinOffset() {
        // The minimum is parentWidth itself, the same value that getOffsetBase() returns.
        return (int) HiddenMembers.call(sheet, "getParentWidth");
    }

    /**
     * Returns the maximum scroll offset for the sheet.
     *
     * @return The maximum scroll offset of the sheet.
     */
    @Override
    public int getMaxOffset() {
        // For example, parentWidth 1080, childWidth 300 and innerMargin 16 give 764. The result is clamped at 0 when childWidth + innerMargin
        // exceeds parentWidth.
        return Math.max(0, (int) HiddenMembers.call(sheet, "getParentWidth") - (int) HiddenMembers.call(sheet, "getChildWidth") - (int) HiddenMembers.call(sheet, "getInnerMargin"));
    }

    /**
     * Returns the starting offset for the sheet.
     *
     * @return The starting offset of the sheet.
     */
    @Override
    public int getOffsetBase() {
        return (int) HiddenMembers.call(sheet, "getParentWidth");
    }

    /**
     * Returns the collapsed offset for the sheet.
     *
     * @return The collapsed offset of the sheet.
     */
    @Override
    public int getCollapsedOffset() {
        // On this edge the collapsed and maximum offsets coincide, whereas the left helper
        // collapses to -childWidth.
        return getMaxOffset();
    }

    /**
     * Gets the edge offset of a given view relative to the sheet.
     *
     * @param view The view for which to calculate the edge offset.
     * @param <V> The type of the view.
     * @return The edge offset of the view.
     */
    @Override
    public <V extends View> int getViewEdgeOffset(V view) {
        // The left edge is shifted inward by innerMargin, mirroring the +innerMargin in the left-hand helper.
        return view.getLeft() - (int) HiddenMembers.call(sheet, "getInnerMargin");
    }

    /**
     * Sets the margin for the right sheet.
     *
     * @param params The layout parameters of the sheet.
     * @param margin The margin to set.
     */
    @Override
    public void setMargin(ViewGroup.MarginLayoutParams params, int margin) {
        params.rightMargin = margin;
    }

    /**
     * Sets the margin based on the current scroll offset and sheet position.
     *
     * @param params The layout parameters of the sheet.
     * @param scrollOffset The current scroll offset of the sheet.
     * @param margin The margin to set.
     */
    @Override
    public void setMarginAtOffset(ViewGroup.MarginLayoutParams params, int scrollOffset, int margin) {
        int sheetParentRight = (int) HiddenMembers.call(sheet, "getParentWidth");
        // Offsets past parentWidth return early, so the margin computed below is never negative.
        if (scrollOffset > sheetParentRight) {
            return;
        }
        // The margin is the gap between parentWidth and the offset, e.g. parentWidth 1080 and offset 900 give
        // 180. The margin argument is not used here.
        params.rightMargin = sheetParentRight - scrollOffset;
    }

    /**
     * Retrieves the edge of the parent layout (right edge).
     *
     * @param parent The parent layout.
     * @return The right edge of the parent layout.
     */
    @Override
    public int getParentEdge(CoordinatorLayout parent) {
        return parent.getRight();
    }

    /**
     * Returns the slide direction for the sheet (right side).
     *
     * @return The slide direction, which is 0 for the right side.
     */
    @Override
    public int getSlideDirection() {
        // 0 marks the right edge, and LeftEdgeHelper returns 1.
        return 0;
    }

    /**
     * Checks if a fling velocity is directed outward from the right edge.
     *
     * @param velocityX The horizontal velocity of the fling gesture.
     * @return {@code true} if the fling is outward, otherwise {@code false}.
     */
    @Override
    public boolean isFlingOutward(float velocityX) {
        // Negative x velocity points leftwards, away from the right edge.
        return velocityX < 0;
    }

    /**
     * Checks if the sheet is past halfway of the defined range.
     *
     * @param child The view representing the sheet.
     * @return {@code true} if the sheet is past halfway, otherwise {@code false}.
     */
    @Override
    public boolean isPastHalfway(View child) {
        // This is the midpoint of parentWidth and the maximum offset, by integer division: parentWidth 1080 and
        // max 764 give 922.
        return child.getLeft() > ((int) HiddenMembers.call(sheet, "getParentWidth") + getMaxOffset()) / 2;
    }

    /**
     * Determines if a horizontal fling gesture was detected based on the velocity.
     *
     * @param velocityX The horizontal velocity of the fling gesture.
     * @param velocityY The vertical velocity of the fling gesture.
     * @return {@code true} if the fling gesture was horizontal, otherwise {@code false}.
     */
    @Override
    public boolean isHorizontalFling(float velocityX, float velocityY) {
        // 500 is the minimum horizontal velocity for a fling
        return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500;
    }

    /**
     * Determines if a dismiss gesture was performed based on the provided child view position and velocity.
     *
     * @param child The view representing the sheet.
     * @param maybeDismissVelocityX The velocity of the dismiss gesture in the horizontal direction.
     * @return {@code true} if the dismiss gesture is detected, otherwise {@code false}.
     */
    @Override
    public boolean isDismissGesture(View child, float maybeDismissVelocityX) {
        // The right edge is projected by velocity times hideFriction, and any magnitude above 0.5
        // returns true.
        return Math.abs(child.getRight() + maybeDismissVelocityX * sheet.getHideFriction()) > 0.5f;
    }
}
