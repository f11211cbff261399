/*
 * Touch listener for the expanded progress bar. DOWN and MOVE seek to the touched fraction of the
 * track's duration and refresh both progress views; any other action is consumed without seeking.
 */
package app.playback;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;

public final class SeekBarTouchListener implements View.OnTouchListener {
    public final MiniPlayerView miniPlayer;

    public SeekBarTouchListener(MiniPlayerView miniPlayer) {
        this.miniPlayer = miniPlayer;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        MediaPlayer mediaPlayer = miniPlayer.mediaPlayer;
        if (mediaPlayer == null) {
            return false;
        }
        int duration;
        try {
            duration = mediaPlayer.getDuration();
            // An unknown or zero duration leaves the touch unhandled.
            if (duration <= 0) {
                return false;
            }
        } catch (Exception ignored) {
            return false;
        }
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            // UP and CANCEL are consumed, so the bar's own touch handling never sees them.
            return true;
        }
        float x = event.getX();
        float width = view.getWidth();
        if (width <= 0) {
            return true;
        }
        // Example: width 400, x 100 and duration 200000 give ratio 0.25 and a target of 50000. x =
        // -20 clamps to ratio 0.
        float ratio = Math.max(0f, Math.min(1f, x / width));
        int target = (int) (duration * ratio);
        try {
            miniPlayer.mediaPlayer.seekTo(target);
            miniPlayer.updateProgress(target, duration);
        } catch (Exception ignored) {
        }
        return true;
    }
}
