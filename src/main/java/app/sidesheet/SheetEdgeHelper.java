package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Abstract class for helper methods that provide functionality specific to a sheet anchored
 * to a particular edge of the screen (start or end). This class defines methods for handling
 * calculations and gesture interactions for the sheet based on its anchored edge.
 */
public abstract class SheetEdgeHelper {

    /**
     * @return The calculated slide offset of the sheet.
     */
    public abstract float calculateSlideOffset(int offset);

    /**
     * @return The starting margin (left or right margin) of the sheet.
     */
    public abstract int getMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams);

    /**
     * @return The ending margin (left or right margin) of the sheet.
     */
    public abstract int getMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams);

    /**
     * @return The minimum scroll offset for the sheet.
     */
    public abstract int getMinOffset();

    /**
     * @return The maximum scroll offset for the sheet.
     */
    public abstract int getMaxOffset();

    /**
     * @return The starting offset for the sheet.
     */
    public abstract int getOffsetBase();

    /**
     * @return The collapsed offset for the sheet.
     */
    public abstract int getCollapsedOffset();

    /**
     * @return The parent edge of the sheet (left or right).
     */
    public abstract int getParentEdge(CoordinatorLayout parent);

    /**
     * @return The direction of sheet sliding (0 for right, 1 for left).
     */
    public abstract int getSlideDirection();

    /**
     * @return {@code true} if the fling is outward, otherwise {@code false}.
     */
    public abstract boolean isFlingOutward(float velocityX);

    /**
     * Gets the edge offset of the given view.
     *
     * @param view The view to get the edge offset of.
     * @return The edge offset of the view.
     */
    public abstract <V extends View> int getViewEdgeOffset(V view);

    /**
     * Checks if the given sheet is past halfway of the defined range.
     *
     * @param child The view representing the sheet.
     * @return {@code true} if the sheet is past halfway, otherwise {@code false}.
     */
    public abstract boolean isPastHalfway(View child);

    /**
     * Determines if a horizontal fling gesture was detected based on the velocity.
     *
     * @param velocityX The horizontal velocity of the fling gesture.
     * @param velocityY The vertical velocity of the fling gesture.
     * @return {@code true} if the fling gesture was horizontal, otherwise {@code false}.
     */
    public abstract boolean isHorizontalFling(float velocityX, float velocityY);

    /**
     * Determines if a dismiss gesture was performed based on the provided child view position and velocity.
     *
     * @param child The view representing the sheet.
     * @param maybeDismissVelocityX The velocity of the dismiss gesture in the horizontal direction.
     * @return {@code true} if the dismiss gesture is detected, otherwise {@code false}.
     */
    public abstract boolean isDismissGesture(View child, float maybeDismissVelocityX);

    /**
     * Sets the margin for the sheet.
     */
    public abstract void setMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int margin);

    /**
     * Sets the margin for the sheet based on the scroll offset.
     */
    public abstract void setMarginAtOffset(ViewGroup.MarginLayoutParams marginLayoutParams, int scrollOffset, int margin);
}
