package app.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import com.google.android.material.animation.AnimationUtils;

/**
 * Listener for animating the margin of an animator value, used in sheet
 * transitions.
 * This listener is responsible for updating the margin values of a sheet's view
 * during animations.
 * The margin is transitioned based on the animator's progress.
 */
public final class MarginAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    // Constructor to initialize the necessary fields
    public MarginAnimatorListener(SideSheetBehavior sheet, ViewGroup.MarginLayoutParams params, int startMargin, View view) {
        this.sheet = sheet;
        this.params = params;
        this.startMargin = startMargin;
        this.view = view;
    }

    /**
     * The {@link ViewGroup.MarginLayoutParams} object to set the animated margin
     * value to.
     */
    public final ViewGroup.MarginLayoutParams params;

    /**
     * The initial margin value of the sheet before the animation starts.
     */
    public final int startMargin;

    /**
     * The view that needs to be updated with new margin values during the
     * animation.
     */
    public final View view;

    /**
     * The {@link SideSheetBehavior} instance that controls the sheet behavior.
     */
    public final SideSheetBehavior sheet;

    /**
     * Called when the animation value is updated.
     * Calculates the new margin based on the animator's progress and applies it to
     * the sheet.
     *
     * @param animator The current animator instance.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The margin is recomputed each frame from startMargin and the animated fraction, never
        // from the previous margin. As a result, skipped frames cannot accumulate drift.
        HiddenMembers.call(HiddenMembers.get(sheet, "sheetDelegate"), "updateCoplanarSiblingAdjacentMargin", params,
                AnimationUtils.lerp(startMargin, 0, animator.getAnimatedFraction()));
        // Changing params alone does not move the view, so requestLayout is needed for the new
        // margin to take effect.
        view.requestLayout();
    }
}
