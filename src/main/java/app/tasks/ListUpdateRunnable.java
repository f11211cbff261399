/*
 * Swaps the activity's path list in place, keeping the same list object. It then feeds the current
 * search text through a new MydumpSearchWatcher, so the shown list follows the query.
 */
package app.tasks;

import java.util.ArrayList;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MydumpActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MydumpSearchWatcher;

/**
 * Kind 2: on the main thread, replaces the files a MydumpActivity scan found and lists them again
 * through the current search text.
 */
public final class ListUpdateRunnable implements Runnable {
    public final int kind;
    public final MydumpActivity activity;
    public final ArrayList<String> paths;

    public ListUpdateRunnable(int kind, MydumpActivity activity, ArrayList<String> paths) {
        this.kind = kind;
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public void run() {
        // Cleared and refilled rather than replaced, so anything holding allPaths sees the new
        // files.
        activity.allPaths.clear();
        activity.allPaths.addAll(paths);
        new MydumpSearchWatcher(activity).onTextChanged(activity.searchEditText.getText(), 0, 0, 0);
    }
}
