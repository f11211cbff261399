/*
 * Releases a finished MediaPlayer and clears the owner's reference only while it still points to
 * that player, so a newer player is kept.
 */
package app.audio.listeners;

import android.media.MediaPlayer;

public final class PlayerCompletionListener
        implements MediaPlayer.OnCompletionListener {

    public final BeatPlayer owner;

    public PlayerCompletionListener(BeatPlayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {

        mp.release();
        if (owner.player == mp) {
            owner.player = null;
        }
    }
}
