/*
 * Moves one deck's seek bar to its player's current playback position. Index 0 selects the first
 * deck and any other value selects the second. A deck whose slot in the shared static player array
 * is null is left as it is.
 */
package app.clicks2;

import android.media.MediaPlayer;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MixerActivity;

public final class MixerProgressUpdater implements Runnable {
    public final MixerActivity activity;
    public final int index;

    public MixerProgressUpdater(MixerActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        // Any index other than 0, not only 1, selects the second deck.
        boolean isFirstDeck = index == 0;

        MediaPlayer[] players = MixerActivity.players;
        MediaPlayer mp;
        if (isFirstDeck) {
            mp = players[0];
            if (mp != null) {
                // Progress is set to the player's current position.
                activity.firstSeekBar.setProgress(mp.getCurrentPosition());
            }
        } else {
            mp = players[1];
            if (mp != null) {
                activity.secondSeekBar.setProgress(mp.getCurrentPosition());
            }
        }
    }
}
