/*
 * Stops the mini player from its options button: it pauses the MediaPlayer if it is playing, marks
 * the view as not playing and hides the bottom sheet.
 */
package app.actions;

import android.media.MediaPlayer;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.playback.MiniPlayerView;

/**
 * Kind 5: the mini player's options button closes the player: the mix is paused and the sheet
 * hidden.
 */
public final class OptionsClickListener implements View.OnClickListener {
    public final MiniPlayerView miniPlayer;
    public final int kind;

    public OptionsClickListener(MiniPlayerView miniPlayer, int kind) {
        this.miniPlayer = miniPlayer;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MediaPlayer player = miniPlayer.mediaPlayer;
        try {
            if (player != null && player.isPlaying()) {
                player.pause();
            }
        } catch (IllegalStateException ignored) {
            // A player that is still preparing has nothing to pause.
        }
        // Runs whether or not pause succeeded, so the view and the sheet close even when the
        // player threw.
        miniPlayer.setPlaying(false);
        miniPlayer.sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
