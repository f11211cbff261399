/*
 * Runs one of several jobs picked by kind, casting target and payload to the types that kind
 * expects. Kind 0 asks the activity for the audio files of a folder and posts the list back on its
 * UI thread. Kind 1 fills an adapter's duration cache and then posts a refresh to the main looper.
 * Kind 3 queues or resolves a pending result under the holder's lock. The remaining kinds pass
 * target and payload straight to helper methods.
 */
package app.clicks2;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinSdk;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MydumpActivity;

import app.media.PickSongAdapter;
import app.ui.MixerTask;

import util.DurationFormatter;

import app.tasks.ListUpdateRunnable;

import app.lazy.ResultHolder;

import app.provider.PendingResult;

import java.util.ArrayList;

import yads.cj3;
import yads.co0;
import yads.dr2;
import yads.g9;
import yads.ps;
import yads.zn0;

public final class BackgroundTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public BackgroundTaskRunnable(
            int kind,
            Object target,
            Object payload
    ) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MydumpActivity activity = (MydumpActivity) target;
                String folder = (String) payload;
                // The collection runs on whatever thread runs this; only the list update is moved
                // to the UI thread.
                ArrayList items = activity.collectAudioFiles(folder);
                activity.runOnUiThread(new ListUpdateRunnable(
                        2,
                        activity,
                        items
                ));
                break;
            case 1:
                PickSongAdapter adapter = (PickSongAdapter) target;
                ArrayList<String> items1 = (ArrayList<String>) payload;
                // Caches a formatted duration for each path not seen yet, then notifies on the main thread.
                for (String path : items1) {
                    // Paths already in the cache are skipped, so running again over the same list
                    // only reads files that are new.
                    if (adapter.durationCache.containsKey(path)) continue;
                    // A failure opening or reading one file is swallowed, leaving that path
                    // uncached and moving on to the next path.
                    try {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                            retriever.setDataSource(path);
                            // The duration in milliseconds, as a string.
                            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                            if (durationStr != null) {
                                // A non-numeric duration string makes parseLong throw, and the
                                // outer catch then skips just this path.
                                long millis = Long.parseLong(durationStr);
                                adapter.durationCache.put(
                                        path,
                                        DurationFormatter.formatDuration(millis)
                                );
                            }
                        } finally {
                            // Released whether or not the file could be read.
                            retriever.release();
                        }
                    } catch (Exception e) {
                    }
                }
                // The refresh is posted to the main looper, because adapter changes must happen on
                // the UI thread. It is posted even when nothing new was cached.
                Looper mainLooper = Looper.getMainLooper();
                new Handler(mainLooper).post(new MixerTask(adapter, 2));
                break;
            case 2:
                com.applovin.impl.sdk.k.m(
                        (com.applovin.impl.sdk.k) this.target,
                        (AppLovinSdk.SdkInitializationListener) payload
                );
                break;
            case 3:
                ResultHolder holder = (ResultHolder) target;
                PendingResult pendingResult = (PendingResult) payload;
                // The lock makes the null check and the add one step. While results is still null,
                // the request waits in pending; otherwise its value is fetched and stored at once.
                synchronized (holder) {
                    if (holder.results == null) {
                        holder.pending.add(pendingResult);
                    } else {
                        // get() runs while the lock is held, so other threads using this holder
                        // wait until it returns.
                        holder.results.add(pendingResult.get());
                    }
                }
                break;
            case 4:
                ((cj3) target).b((String) payload);
                break;
            case 5:
                dr2.a((dr2) target, (Activity) payload);
                break;
            case 6:
                ps.b((ps) target, (g9) payload);
                break;
            default:
                ((zn0) target).a((co0) payload);
                break;
        }
    }
}
