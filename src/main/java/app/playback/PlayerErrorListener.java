/*
 * Stops the given player whenever its MediaPlayer reports an error, whatever the error codes.
 */
package app.playback;

import android.media.MediaPlayer;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final MixOfDayPlayer target;

    public PlayerErrorListener(MixOfDayPlayer player) {
        target = player;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        target.stopPlayback();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true;
    }
}
