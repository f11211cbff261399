/*
 * Holds the latest progress and total reported to this fragment, which is made the listener of the
 * ProgressHandler created in onCreate. Message 1 is queued on the handler on resume and removed on
 * pause, and onProgressChanged just stores the two numbers.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.fragments.player_guli;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import music.playback.ProgressHandler;

/**
 * Album cover page of the player; keeps the playing song's progress while it is resumed.
 */
public class PlayerAlbumCoverFragment_guli extends Fragment implements ProgressHandler.ProgressListener {
    public ProgressHandler progressHandler;
    public int progress;
    public int total;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressHandler = new ProgressHandler(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing first leaves a single pending message 1 even when onResume runs again before
        // onPause.
        progressHandler.removeMessages(1);
        progressHandler.sendEmptyMessage(1);
    }

    @Override
    public void onPause() {
        super.onPause();
        progressHandler.removeMessages(1);
    }

    /** Waits for an album cover page that is not made yet (see AlbumCoverPagerAdapter_iloop). */
    public interface Callback {
    }

    @Override
    public void onProgressChanged(int progress, int total) {
        this.progress = progress;
        this.total = total;
    }
}
