/*
 * Lists saved mp3 files from an app folder under the public Music directory and lets the user
 * filter them by name. Each onResume creates a new MediaPlayer, clears the search text and the
 * path list, makes sure the folder exists, and hands its path to a BackgroundTaskRunnable on a
 * single-thread executor. collectAudioFiles walks folders recursively to gather matching paths.
 * Typing in the search box runs MydumpSearchWatcher, which rebuilds filteredPaths from allPaths
 * and installs a new FileListAdapter. onPause releases the player, and onDestroy shuts the
 * executor down.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Activity;

import app.clicks2.BackgroundTaskRunnable;

import app.media.FileListAdapter;

import app.playback.EdgeToEdgeHelper;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cynevex.djmixerplayer.remixsong.bassbooster.R;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressLint("WrongConstant")
public class MydumpActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Handles both the back icon and the search toggle, and any other view id is ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        
        } else if (id == R.id.ivSearch) {
            // The toggle flips between two states: the search label shown with a close icon and
            // the empty layout hidden, or the reverse with the search icon.
            if (this.searchLabel.getVisibility() == View.VISIBLE) {
                this.searchLabel.setVisibility(View.GONE);
                this.emptyLayout.setVisibility(View.VISIBLE);
                this.toggleButton.setImageResource(R.drawable.ic_search_view);
                return;
            } else {
                // Clearing the field fires the text watcher, and since every name contains the
                // empty string, the list is rebuilt from all paths before the search row appears.
                this.searchEditText.setText("");
                this.searchLabel.setVisibility(View.VISIBLE);
                this.emptyLayout.setVisibility(View.GONE);
                this.toggleButton.setImageResource(R.drawable.ic_close);
                return;
            }
        }
    }
    
    public MediaPlayer mediaPlayer;
    public FileListAdapter fileAdapter;
    /**
     * These suffixes are matched case-sensitively and without a dot, so "track.MP3" is skipped
     * while any name ending in "mp3" matches.
     */
    public final String[] extensions = {"mp3"};
    /**
     * Holds the full result of the latest scan, and filteredPaths holds the subset that matches
     * the search text.
     */
    public final ArrayList<String> allPaths = new ArrayList<>();
    public ArrayList<String> filteredPaths = new ArrayList<>();
    /**
     * A single worker thread means scans queued by repeated onResume calls run one after another,
     * never at the same time.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public TextView titleText;
    public ImageView toggleButton;
    public EditText searchEditText;
    public RecyclerView recyclerView;
    public TextView searchLabel;
    public RelativeLayout emptyLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mydump);
        EdgeToEdgeHelper.enableEdgeToEdge(this);
        ImageView backButton = findViewById(R.id.ivBack);
        searchLabel = findViewById(R.id.tvSearchLabel);
        emptyLayout = findViewById(R.id.emptyLayout);
        searchEditText = findViewById(R.id.etSearch);
        toggleButton = findViewById(R.id.ivSearch);
        recyclerView = findViewById(R.id.recyclerView);
        titleText = findViewById(R.id.tvPageTitle);
        // The watcher reads this activity's view fields, so it is attached only after all the
        // views above have been found.
        searchEditText.addTextChangedListener(new MydumpSearchWatcher(this));
        backButton.setOnClickListener(this);
        toggleButton.setOnClickListener(this);
    }

    /**
     * Depth-first walk in listFiles order, where each subfolder's results are appended where the
     * subfolder appears. A non-directory path, an unreadable folder (listFiles returns null) or an
     * empty folder gives an empty list. For example, folder A holding a.mp3 and subfolder B
     * holding b.mp3 yields both absolute paths.
     */
    public final ArrayList collectAudioFiles(String folderPath) {
        ArrayList<String> foundPaths = new ArrayList<>();

        File folder = new File(folderPath);
        if (folder.isDirectory()) {
            File[] files = folder.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        ArrayList<String> nestedPaths = collectAudioFiles(file.getAbsolutePath());
                        foundPaths.addAll(nestedPaths);
                    } else {
                        // Each matching suffix adds the path once, so with the single "mp3" entry
                        // a file appears at most once.
                        for (String ext : extensions) {
                            if (file.getAbsolutePath().endsWith(ext)) {
                                foundPaths.add(file.getAbsolutePath());
                            }
                        }
                    }
                }
            }
        }
        return foundPaths;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // A new player is made on each resume because onPause released the previous one.
        mediaPlayer = new MediaPlayer();
 
        // Empties the search box before the rescan, which also runs the watcher over the current
        // allPaths.
        searchEditText.setText("");
 
		// Cleared before the background scan is queued so that results from the last visit are not
		// kept.
		allPaths.clear();

        // The path is the Music directory, a separator, then the app_name string joined directly
        // to general_folder_name with no separator between those two.
        File storagePath =  new File(Environment.getExternalStoragePublicDirectory(
					Environment.DIRECTORY_MUSIC).toString() + File.separator + this.getResources().getString(R.string.app_name)+this.getResources().getString(R.string.general_folder_name));

		// mkdir creates only the last level, so if the Music directory itself is absent the call
		// returns false and the folder stays missing.
		if (!storagePath.exists()){
			storagePath.mkdir();
		}

        String path = storagePath.getPath();
        // The scan runs off the main thread, and the 0 argument, this activity and the folder path
        // are passed straight to BackgroundTaskRunnable.
        executor.execute(new BackgroundTaskRunnable(0, this, path));
    }
    
    @Override
    public final void onPause() {
        super.onPause();
        // A playing player is stopped; every player is released, and onResume makes a new one.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
    }

    @Override
    public void onDestroy() {
        // shutdown lets an already queued scan finish but accepts no new tasks.
        executor.shutdown();
        super.onDestroy();
    }
}
