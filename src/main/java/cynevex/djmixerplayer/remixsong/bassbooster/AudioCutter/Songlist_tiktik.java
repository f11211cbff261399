/*
 * Shows a one-column list of tracks loaded in the background and filtered by duration. On creation
 * it checks external storage; if storage is mounted read-write, it creates a folder under the
 * app's external cache directory and stores that folder's path in two static fields. It then wires
 * the back and save buttons, attaches an empty adapter and starts loader 12. The loader callbacks
 * drive a progress view: it is shown when the loader is created or reset, and hidden once results
 * are filtered into the adapter.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.AudioCutter;

import app.clicks.ActionClickListener;
import app.cutter.dialog.TrackInfo;
import app.music.SongListAdapter;
import app.playback.EdgeToEdgeHelper;
import app.playback.RingtonePaths;
import app.loaders.RingtoneLoader;
import listeners.OptionClickListener;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Songlist_tiktik extends AppCompatActivity implements LoaderManager.LoaderCallbacks {
    /**
     * Both static fields are set together to the same absolute folder path ending in "/", and only
     * when storage is mounted read-write; otherwise they keep whatever value they already held.
     */
    public static String cachePath = "";
    public static String cacheDirPath = "";
    public RecyclerView recyclerView;
    public ImageView backButton;
    public ImageView saveButton;
    public SongListAdapter adapter;
    public View progressView;

    // Lets other classes run the default back handling of this activity.
    public static void handleBackClick(Songlist_tiktik activity) {
        activity.superOnBackPressed();
    }

    @SuppressLint("WrongConstant")
    @Override
    public final void onCreate(Bundle bundle) {
        boolean storageAvailable;
        super.onCreate(bundle);
        setContentView(2131558468);
        EdgeToEdgeHelper.enableEdgeToEdge(this);
        String externalStorageState = Environment.getExternalStorageState();
        boolean storageWritable = true;
        // A read-only mount counts as available but not writable, and the check below needs both,
        // so only a read-write mount creates the folder.
        if (Environment.MEDIA_MOUNTED.equals(externalStorageState)) {
            storageAvailable = true;
        } else {
            if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(externalStorageState)) {
                storageAvailable = true;
                storageWritable = false;
            } else {
                storageWritable = false;
                storageAvailable = false;
            }
        }
        if (!storageAvailable || !storageWritable) {
            // The message is formatted with the current cachePath, which this branch does not
            // update.
            Toast.makeText(this, getString(2131952421, cachePath), Toast.LENGTH_LONG).show();
        } else {
            File file = new File(getExternalCacheDir(), File.separator + RingtonePaths.mixerDirectory);
            if (!file.exists()) {
                file.mkdirs();
            }
            // Other classes can read these static paths, so they must be set before anything
            // builds file names from them.
            cacheDirPath = cachePath = file.getAbsolutePath() + "/";
        }

        recyclerView = findViewById(2131363068);
        backButton = findViewById(2131362001);
        saveButton = findViewById(2131362267);
        progressView = findViewById(2131362737);
        backButton.setOnClickListener(new ActionClickListener(this, 7));
        saveButton.setOnClickListener(new OptionClickListener(this, 4));
        // A span count of 1 gives a single column, so the grid behaves as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        SongListAdapter songListAdapter = new SongListAdapter();
        songListAdapter.activity = this;
        // The adapter starts with an empty list so the view can bind before any loader result
        // arrives.
        songListAdapter.songs = new ArrayList<>(0);
        adapter = songListAdapter;
        recyclerView.setAdapter(songListAdapter);
        // If a loader with id 12 already exists, for example after a configuration change,
        // LoaderManager reuses it instead of calling onCreateLoader, and can deliver its cached
        // result straight to onLoadFinished.
        LoaderManager.getInstance(this).initLoader(12, null, this);
    }


    @Override
    public final Loader<List<TrackInfo>> onCreateLoader(int id, Bundle bundle) {
        // Progress stays visible until onLoadFinished hides it.
        progressView.setVisibility(View.VISIBLE);
        return new RingtoneLoader(this, null);
    }

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        List<TrackInfo> tracks = (List<TrackInfo>) data;
        ArrayList<TrackInfo> filtered = new ArrayList<>(tracks.size());
        // Only tracks of at least 10000 are listed.
        for (TrackInfo track : tracks) {
            // A track with durationMs 9999 is skipped, while one with exactly 10000 is kept.
            if (track.durationMs < 10000) {
                continue;
            } else {
                filtered.add(track);
            }
        }
        // The whole list is replaced rather than merged, so notifyDataSetChanged must follow to
        // rebind every row.
        adapter.songs = filtered;
        adapter.notifyDataSetChanged();
        progressView.setVisibility(View.GONE);
    }


    @Override
    public final void onLoaderReset(Loader loader) {
        // Emptying the list here stops the adapter from holding rows that came from the reset
        // loader's data.
        progressView.setVisibility(View.VISIBLE);
        SongListAdapter songListAdapter = adapter;
        songListAdapter.songs = new ArrayList(0);
        songListAdapter.notifyDataSetChanged();
    }

    /**
     * Lets the static handleBackClick reach super.onBackPressed.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
