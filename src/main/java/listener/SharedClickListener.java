/*
 * Handles taps on a song row's play button by asking the adapter's player fragment either to pause
 * or to play the row's file path.
 */
package listener;

import android.view.View;

import app.media.PickSongAdapter;
import app.player.MusicPlayerFragment;

/**
 * Play button of a mix row (kind 1): pauses the mix if it is the one playing, else plays it.
 */
public final class SharedClickListener implements View.OnClickListener {
    public final PickSongAdapter adapter;
    public final PickSongAdapter.PickSongViewHolder holder;
    public final String path;
    public final int kind;

    public SharedClickListener(PickSongAdapter adapter, PickSongAdapter.PickSongViewHolder holder, String path, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MusicPlayerFragment fragment = adapter.fragment;
        // When the adapter has no player fragment, the tap does nothing.
        if (fragment == null) {
            return;
        }
        // Pauses only when this row's path is the selected one and playing; a selected row that is
        // paused goes to playFile instead.
        if (path.equals(adapter.selectedPath) && adapter.playing) {
            fragment.pausePlayback();
        } else {
            fragment.playFile(path);
        }
    }
}
