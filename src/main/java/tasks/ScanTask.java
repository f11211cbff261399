/*
 * Runnable meant for a background thread: it collects file paths through the fragment, then hands
 * them to the main thread, where the fragment's list is replaced and redrawn.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import app.player.MusicPlayerFragment;

import java.io.File;
import java.util.ArrayList;

/**
 * Kind 2: finds the mixes under directory off the main thread, then shows them in the fragment's
 * list on the main thread, unless the fragment has been removed meanwhile.
 */
public final class ScanTask implements Runnable {
    public final int kind;
    public final MusicPlayerFragment fragment;
    public final File directory;

    public ScanTask(int kind, MusicPlayerFragment fragment, File directory) {
        this.kind = kind;
        this.fragment = fragment;
        this.directory = directory;
    }

    @Override
    public void run() {
        ArrayList<String> found = new ArrayList<>();
        // Runs on whichever thread calls run, filling a local list so that fragment.files is
        // touched only on the main thread.
        fragment.collectAudioFiles(directory.getAbsolutePath(), found);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!fragment.isAdded()) {
                return;
            }
            fragment.files.clear();
            fragment.files.addAll(found);
            fragment.refreshList();
        });
    }
}
