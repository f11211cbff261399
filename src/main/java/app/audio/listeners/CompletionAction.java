/*
 * Handles playback completion for one of two owners, chosen by type. Type 0 casts the owner to
 * RecordingPanel and stops its playback. Any other type casts it to MixOfDayPlayer, cancels and
 * hides its visualizer animation, then calls updatePlayIcon with false.
 */
package app.audio.listeners;

import kotlin.ResultKt;

import android.media.MediaPlayer;
import android.view.View;

import app.playback.MixOfDayPlayer;

import com.airbnb.lottie.LottieAnimationView;

public final class CompletionAction implements MediaPlayer.OnCompletionListener {

    /**
     * Picks the cast used in onCompletion, so it must match the owner's real class or a
     * ClassCastException is thrown.
     */
    public final int type;
    public final Object owner;

    public CompletionAction(
            Object owner,
            int type
    ) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        switch (type) {
            case 0: {
                final RecordingPanel recordingPanel = (RecordingPanel) owner;
                recordingPanel.stopPlayback();
                return;
            }
            default: {
                final MixOfDayPlayer mixOfDayPlayer = (MixOfDayPlayer) owner;
                try {
                    final LottieAnimationView visualizer = mixOfDayPlayer.visualizer;
                    if (visualizer != null) {
                        visualizer.cancelAnimation();
                    }
                    final View visualizer2 = mixOfDayPlayer.visualizer;
                    if (visualizer2 != null) {
                        // INVISIBLE, so the view keeps its layout space.
                        visualizer2.setVisibility(View.INVISIBLE);
                    }
                } catch (Throwable it) {
                    // A failure while touching the visualizer is wrapped and discarded, so the
                    // play icon update below still runs.
                    ResultKt.createFailure(it);
                }
                mixOfDayPlayer.updatePlayIcon(false);
                return;
            }
        }
    }
}
