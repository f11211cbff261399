/*
 * One listener is made per prepare, holding the path being loaded. The fragment's currentSource
 * marks that load as in flight, and a matching callback clears it along with loading.
 */
package app.player;

import android.media.MediaPlayer;

/**
 * Starts the mix once it is prepared, unless another file was asked for meanwhile, and shows it as
 * playing in the list and the mini player.
 */
public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MusicPlayerFragment fragment;
    public final String path;

    public PlaybackPreparedListener(MusicPlayerFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // A stale callback, from a replaced player or for a path asked for earlier, is dropped, so
        // a quick second choice never starts the first file.
        if (fragment.mediaPlayer != mediaPlayer || !path.equals(fragment.currentSource)) {
            return;
        }
        fragment.loading = false;
        fragment.currentSource = null;
        mediaPlayer.start();
        if (fragment.miniPlayer != null) {
            fragment.miniPlayer.setPlaying(true);
            fragment.miniPlayer.updateProgress(0, mediaPlayer.getDuration());
        }
        fragment.updatePlaybackState();
    }
}
