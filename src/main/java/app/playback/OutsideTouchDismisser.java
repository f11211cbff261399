/*
 * Touch listener on the overlay root. While the sheet is expanded, a DOWN outside sheetContent's
 * visible rectangle collapses it and consumes the touch. Any other touch returns false so it can
 * reach the views below.
 */
package app.playback;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class OutsideTouchDismisser implements View.OnTouchListener {
    public final MiniPlayerView miniPlayer;

    public OutsideTouchDismisser(MiniPlayerView miniPlayer) {
        this.miniPlayer = miniPlayer;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // a tap outside the expanded sheet (state 3) collapses it (state 4)
        if (miniPlayer.sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED && event.getAction() == MotionEvent.ACTION_DOWN) {
            Rect rect = new Rect();
            miniPlayer.sheetContent.getGlobalVisibleRect(rect);
            if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                miniPlayer.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                // Consuming the DOWN means the rest of this gesture is delivered here instead of
                // to other views.
                return true;
            }
        }
        return false;
    }
}
