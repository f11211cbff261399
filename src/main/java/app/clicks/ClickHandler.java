/*
 * Routes a click to one of several actions, chosen by the kind value and applied to a target
 * object that is cast to the type that branch expects. Kind 0 dismisses a dialog. Kind 1 seeks the
 * ringtone editor's player to its selection. Kind 2 stops slip B on a deck controller. Any other
 * kind moves the mini player back. Kind and target are fixed at construction, so one listener
 * class serves several views.
 */
package app.clicks;

import android.media.MediaPlayer;
import android.view.View;

import app.audio.listeners.SlipController;
import kotlin.Triple;
import app.playback.AnalyticsHelper;
import app.playback.MiniPlayerView;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.RingtoneMakerActivity;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Values 0, 1 and 2 have their own branch, and any other value takes the mini-player branch;
     * the target must match that branch's cast or the click throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                ((RateBarDialog) this.target).dismissAllowingStateLoss();
                break;
            case 1:
                RingtoneMakerActivity ringtoneMakerActivity = (RingtoneMakerActivity) this.target;
                MediaPlayer mediaPlayer = ringtoneMakerActivity.mediaPlayer;
                // With no player or no selection the click does nothing.
                if (mediaPlayer != null) {
                    Triple<Float, Float, Float> selection = ringtoneMakerActivity.selection();
                    if (selection != null) {
                        float time = selection.getSecond();
                        // The selection's second value is in seconds, so 2.5f becomes 2500 ms; a
                        // negative result is clamped to 0 before seekTo.
                        int selectedDuration = (int) (time * 1000.0f);
                        if (selectedDuration < 0) {
                            selectedDuration = 0;
                        }
                        mediaPlayer.seekTo(selectedDuration);
                        // Playhead and controls are updated after the seek, using the unclamped
                        // time value.
                        ringtoneMakerActivity.updatePlayhead(time);
                        ringtoneMakerActivity.updateControls();
                    }
                }
                break;
            case 2:
                SlipController slipController = (SlipController) this.target;
                // Both conditions must hold; otherwise the branch exits without tracking or
                // changing anything.
                if (slipController.checkDeckPlaying(false) && slipController.isStaticB) {
                    AnalyticsHelper.trackEvent("beat_loop_used");
                    // The event is tracked first, then stopSlipB, the three update calls and
                    // notifyStateChanged run in this fixed order.
                    slipController.stopSlipB();
                    slipController.updateOutStateB();
                    slipController.updateSlipViewsB();
                    slipController.updateSlipButtonsB();
                    slipController.notifyStateChanged();
                    break;
                }
                break;
            default:
                ((MiniPlayerView) this.target).seekBy(-10000);
                break;
        }
    }

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
