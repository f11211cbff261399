/*
 * Starts a MediaPlayer as soon as its asynchronous preparation completes.
 */
package app.audio.listeners;

import android.media.MediaPlayer;

public final class PlayerPreparedListener
        implements MediaPlayer.OnPreparedListener {

    @Override
    public final void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
