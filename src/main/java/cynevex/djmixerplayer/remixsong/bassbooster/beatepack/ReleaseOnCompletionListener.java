/*
 * Releases the MediaPlayer it is attached to once playback completes, so a one-shot player frees
 * itself without its owner holding a reference.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.beatepack;

import android.media.MediaPlayer;

public final class ReleaseOnCompletionListener implements MediaPlayer.OnCompletionListener {

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
    }
}
