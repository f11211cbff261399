/*
 * Every what and extra code is treated alike. The toast is skipped once the fragment is detached,
 * since requireContext would throw there. Returning true stops MediaPlayer from also calling its
 * completion listener.
 */
package app.player;

import android.media.MediaPlayer;
import android.widget.Toast;

import cynevex.djmixerplayer.remixsong.bassbooster.R;

/**
 * A mix that fails to load or play stops playback and tells the user; the error counts as handled.
 */
public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    public final MusicPlayerFragment fragment;

    public PlaybackErrorListener(MusicPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        fragment.stopPlayback();
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.requireContext(), R.string.mix_action_failed, Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
