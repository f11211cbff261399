/*
 * As a MediaPlayer completion callback, it calls the owner's stopPlayback once the track finishes
 * playing.
 */
package app.player;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioSamplesFragment owner;

    public PlaybackCompletionListener(AudioSamplesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.owner.stopPlayback();
    }
}
