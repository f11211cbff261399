/*
 * isInitialized guards the MediaPlayer: setDataSource sets it only after prepare succeeds, and
 * isPlaying reports false until then.
 */
package player;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

/**
 * The service's MediaPlayer and whether it holds a prepared track.
 */
public final class MediaPlayerWrapper {
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public boolean isInitialized;

    public MediaPlayerWrapper() {
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
    }

    /**
     * Loads and prepares the file at path; false when it cannot be played.
     */
    public final boolean setDataSource(String path) {
        isInitialized = false;
        try {
            // MediaPlayer accepts a new data source only in its idle state, so reset comes first.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            isInitialized = true;
        } catch (Exception e) {
            // A failed setDataSource or prepare leaves the player unusable until reset, so the
            // next call starts clean.
            mediaPlayer.reset();
        }
        return isInitialized;
    }

    public final boolean isPlaying() {
        return isInitialized && mediaPlayer.isPlaying();
    }
}
