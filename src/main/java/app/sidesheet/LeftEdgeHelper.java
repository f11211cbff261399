package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * A helper class that manages the behavior and calculations for a sheet positioned on the left edge of the screen.
 * <p>
 * This class handles various aspects of positioning, moving, and dismissing the sheet when it is anchored to the left side of the screen,
 * including offset calculations, margin updates, and gesture recognition for interactions like swiping to dismiss or resizing.
 * </p>
 */
public final class LeftEdgeHelper extends SheetEdgeHelper{

    /**
     * Constructor to initialize the helper with the given {@link SideSheetBehavior}.
     *
     * @param sheet The {@link SideSheetBehavior} linked to the left edge of the screen.
     */
    public LeftEdgeHelper(SideSheetBehavior<? extends View> sheet) {
        this.sheet = sheet;
    }

    /** The {@link SideSheetBehavior} instance that controls the behavior of the left sheet. */
    public final SideSheetBehavior<? extends View> sheet;

    /**
     * Calculates the slide offset of the sheet based on the current offset.
     *
     * @param offset The current scroll offset of the sheet.
     * @return The calculated slide offset, a value between 0 and 1.
     */
    @Override
    public float calculateSlideOffset(int offset) {
        // Example: min -300 and max 0 with offset -150 give (-150 + 300) / 300 = 0.5. Because min
        // is a float, the division keeps the fraction. Equal min and max make the divisor 0, which
        // yields NaN or infinity.
        float min = getMinOffset();
        return (offset - min) / (getMaxOffset() - min);
    }

    /**
     * Gets the starting margin (left margin) for the provided layout parameters.
     *
     * @param params The layout parameters of the sheet.
     * @return The starting margin (left margin) of the sheet.
     */
    @Override
    public int getMarginStart(ViewGroup.MarginLayoutParams params) {
        return params.leftMargin;
    }

    /**
     * Gets the ending margin (left margin) for the provided layout parameters.
     *
     * @param params The layout parameters of the sheet.
     * @return The ending margin (left margin) of the sheet.
     */
    @Override
    public int getMarginEnd(ViewGroup.MarginLayoutParams params) {
        // This reads the same field as getMarginStart, so on the left edge the start and end
        // margins are always equal.
        return params.leftMargin;
    }

    /**
     * Returns the minimum scroll offset for the sheet.
     *
     * @return The minimum scroll offset of the sheet.
     */
    @Override
    public int getMinOffset() {
        // Both childWidth and innerMargin are negated, so childWidth 300 and innerMargin 16 give a lowest offset of -316.
        return -(int) HiddenMembers.call(sheet, "getChildWidth") - (int) HiddenMembers.call(sheet, "getInnerMargin");
    }

    /**
     * Returns the maximum scroll offset for the sheet.
     *
     * @return The maximum scroll offset of the sheet.
     */
    @Override
    public int getMaxOffset() {
        // The maximum is clamped at 0, so a negative parentInnerEdge + innerMargin never yields a negative value. For
        // example, parentInnerEdge -20 and innerMargin 16 give 0.
        return Math.max(0, (int) HiddenMembers.call(sheet, "getParentInnerEdge") + (int) HiddenMembers.call(sheet, "getInnerMargin"));
    }

    /**
     * Returns the starting offset for the sheet.
     *
     * @return The starting offset of the sheet.
     */
    @Override
    public int getOffsetBase() {
        return (int) HiddenMembers.call(sheet, "getInnerMargin");
    }

    /**
     * Returns the collapsed offset for the sheet.
     *
     * @return The collapsed offset of the sheet.
     */
    @Override
    public int getCollapsedOffset() {
        return -(int) HiddenMembers.call(sheet, "getChildWidth");
    }

    /**
     * Gets the edge offset of the provided view relative to the sheet.
     *
     * @param view The view for which the offset is to be calculated.
     * @param <V> The type of the view.
     * @return The edge offset of the view.
     */
    @Override
    public <V extends View> int getViewEdgeOffset(V view) {
        // The right edge is shifted by innerMargin, the same amount that widens the range in getMinOffset
        // and getMaxOffset.
        return view.getRight() + (int) HiddenMembers.call(sheet, "getInnerMargin");
    }

    /**
     * Sets the margin for the provided layout parameters.
     *
     * @param params The layout parameters of the sheet.
     * @param margin The margin to set for the sheet.
     */
    @Override
    public void setMargin(ViewGroup.MarginLayoutParams params, int margin) {
        params.leftMargin = margin;
    }

    /**
     * Sets the margin at a specific scroll offset.
     *
     * @param params The layout parameters of the sheet.
     * @param scrollOffset The current scroll offset of the sheet.
     * @param margin The margin to set at the given scroll offset.
     */
    @Override
    public void setMarginAtOffset(ViewGroup.MarginLayoutParams params, int scrollOffset, int margin) {
        // Offsets beyond parentWidth leave params untouched. At or below parentWidth the given margin is
        // stored as is, and scrollOffset does not enter its value.
        if (scrollOffset > (int) HiddenMembers.call(sheet, "getParentWidth")) {
            return;
        }
        params.leftMargin = margin;
    }

    /**
     * Returns the edge of the parent layout (left edge).
     *
     * @param parent The parent layout.
     * @return The left edge of the parent layout.
     */
    @Override
    public int getParentEdge(CoordinatorLayout parent) {
        return parent.getLeft();
    }

    /**
     * Returns the slide direction for the sheet (left side).
     *
     * @return The slide direction, which is 1 for the left side.
     */
    @Override
    public int getSlideDirection() {
        // 1 marks the left edge, and RightEdgeHelper returns 0.
        return 1;
    }

    /**
     * Checks if a fling velocity is directed outward from the left edge.
     *
     * @param velocityX The horizontal velocity of the fling gesture.
     * @return {@code true} if the fling is outward, otherwise {@code false}.
     */
    @Override
    public boolean isFlingOutward(float velocityX) {
        // On Android, positive x velocity points rightwards, away from the left edge.
        return velocityX > 0;
    }

    /**
     * Checks if the sheet is past halfway of the defined range.
     *
     * @param child The view representing the sheet.
     * @return {@code true} if the sheet is past halfway, otherwise {@code false}.
     */
    @Override
    public boolean isPastHalfway(View child) {
        // The right edge is compared with half the width of the offset range. Integer division
        // drops the remainder, so a range of 317 gives 158.
        return child.getRight() < (getMaxOffset() - getMinOffset()) / 2;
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
        // The left edge is projected by velocity times hideFriction. Only a projection in [-0.5, 0.5]
        // returns false.
        return Math.abs(child.getLeft() + maybeDismissVelocityX * sheet.getHideFriction()) > 0.5f;
    }
}
