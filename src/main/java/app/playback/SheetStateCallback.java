/*
 * Reacts to bottom-sheet state changes of a MiniPlayerView. Expanding binds the expanded views,
 * wires the swipe listener, fades the controls in, locks dragging, hides the compact pieces and
 * starts the animation if playing. Every other state reverses this and cancels the expanded
 * animation. Reaching the hidden state also removes the pending progress runnable, which show()
 * creates again.
 */
package app.playback;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.clicks2.PlaybackSeekRunnable;

public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final MiniPlayerView miniPlayer;

    public SheetStateCallback(MiniPlayerView miniPlayer) {
        this.miniPlayer = miniPlayer;
    }

    @Override
    public void onSlide(View sheet, float slideOffset) {
    }

    @Override
    public void onStateChanged(View sheet, int state) {
        MiniPlayerView mp = this.miniPlayer;
        // state 3: expanded
        if (state == BottomSheetBehavior.STATE_EXPANDED) {
            mp.bindViews();
            mp.wireSwipeTouch();
            View controlsView = mp.controlsView;
            MiniPlayerView.fadeIn(controlsView);
            // While expanded the sheet cannot be dragged, so collapsing comes from the swipe
            // listener, the outside-tap listener or a setState call.
            MiniPlayerView.setDraggable(mp, false);
            View expandedView = mp.sheetContent;
            // When the controls live inside sheetContent, fading sheetContent would hide them too,
            // so the compact views are faded one by one instead.
            if (MiniPlayerView.isDescendantOf(mp, controlsView, expandedView)) {
                MiniPlayerView.fadeOut(mp.subtitleContainer);
                MiniPlayerView.fadeOut(mp.titleView);
                MiniPlayerView.fadeOut(mp.thumbView);
                MiniPlayerView.fadeOut(mp.progressBar);
                MiniPlayerView.fadeOut(mp.lottieView);
            } else {
                MiniPlayerView.fadeOut(expandedView);
            }
            // The expanded animation follows the current playing flag.
            mp.setAnimating(mp.playing);
        } else {
            // Dragging is restored for every other state, including dragging, settling, collapsed
            // and hidden.
            MiniPlayerView.setDraggable(mp, true);
            View controlsView = mp.controlsView;
            View expandedView = mp.sheetContent;
            if (MiniPlayerView.isDescendantOf(mp, controlsView, expandedView)) {
                MiniPlayerView.fadeIn(mp.subtitleContainer);
                MiniPlayerView.fadeIn(mp.titleView);
                MiniPlayerView.fadeIn(mp.thumbView);
                MiniPlayerView.fadeIn(mp.progressBar);
                MiniPlayerView.fadeIn(mp.lottieView);
            } else {
                MiniPlayerView.fadeIn(expandedView);
            }
            // The controls fade out last, after the compact views have been told to come back.
            MiniPlayerView.fadeOut(controlsView);
            LottieAnimationView animationView = mp.animationView;
            if (animationView != null) {
                try {
                    animationView.cancelAnimation();
                } catch (Exception ignored) {
                }
            }
        }
        // state 5: hidden
        if (state == BottomSheetBehavior.STATE_HIDDEN) {
            // A hidden sheet runs both the non-expanded branch above and this cleanup, so no
            // progress runnable stays pending until show() posts a new one.
            PlaybackSeekRunnable progressRunnable = mp.progressRunnable;
            if (progressRunnable != null) {
                mp.handler.removeCallbacks(progressRunnable);
                mp.progressRunnable = null;
            }
        }
    }
}
