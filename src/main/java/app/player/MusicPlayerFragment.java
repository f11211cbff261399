/*
 * Lists audio files from a folder under the public Music directory, with sorting, search and
 * playback through a single MediaPlayer shown in a bottom-sheet mini player. onCreateView sets up
 * the list and hands the folder to a ScanTask on a background thread. refreshList turns the master
 * `files` list into the adapter's sorted, filtered `allPaths`. playFile either resumes the
 * already-loaded path or calls stopPlayback and prepares a new player asynchronously; `loading`
 * and `currentSource` mark the window before preparation completes. stopPlayback resets the
 * player, the mini player and the adapter selection, and the lifecycle hooks and back handler all
 * route through it.
 */
package app.player;

import android.content.ClipData;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ui.actions.UiTaskRunnable;
import app.clicks2.BackgroundTaskRunnable;
import app.clicks2.EditClickListener;
import app.clicks2.PlaybackSeekRunnable;
import logs.LogsClickListener;
import app.media.PickSongAdapter;
import app.playback.AnalyticsHelper;
import app.playback.MiniPlayerView;
import tasks.ScanTask;

public class MusicPlayerFragment extends Fragment {
    /**
     * Null when nothing is loaded. It is assigned before prepareAsync completes, so callers check
     * `loading` before treating it as ready.
     */
    public MediaPlayer mediaPlayer = null; // Ton objet MediaPlayer
    /**
     * Each entry is compared with endsWith against the whole absolute path, with no leading dot.
     */
    public final String[] extensions = new String[]{"mp3"};
    /**
     * Master list of found paths. refreshList only reads a copy of it, so its own order never
     * changes.
     */
    public final ArrayList<String> files = new ArrayList<>();
    public PickSongAdapter adapter;
    public RecyclerView recyclerView;
    public TextView emptyText;
    /**
     * Path whose data source was set successfully; stopPlayback clears it. playFile compares
     * against it to decide between resuming and reloading.
     */
    public String currentPath = null;
    
    /**
     * Read by FileNameComparator at compare time and by updateSortUi for the label and icon.
     */
    public boolean sortAscending = true; 

    public View sheetView;
    public ImageView sortIcon;
    public TextView sortLabel;
    public ImageView searchIcon;
    public TextInputLayout searchLayout;
    public TextInputEditText searchInput;
    public OnBackPressedCallback backPressedCallback;
    public boolean sheetExpanded = false;

    public MiniPlayerView miniPlayer = null;
    /**
     * Set true by playFile just before prepareAsync and cleared by stopPlayback. While it is true,
     * pausePlayback, the tick toggle and updatePlaybackState treat the player as not ready.
     */
    public boolean loading = false;
    /**
     * Path currently being prepared. It lets playFile ignore a repeat request for the same file
     * while it loads.
     */
    public String currentSource = null;

    /**
     * elapsedRealtime of the last accepted mini-player tick. The starting value of 0 lets the
     * first tick through.
     */
    public long lastTickTime = 0;

    /**
     * The view can be recreated while this instance survives, so per-view state is rebuilt here
     * each time.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(2131558458, container, false);

        recyclerView = rootView.findViewById(2131363155);
        emptyText = rootView.findViewById(2131363520);

        // The sheet may be absent from the layout. In that case the sort and search views stay
        // null, and the wiring further down is skipped.
        sheetView = rootView.findViewById(2131363236);
        if (sheetView != null) {
            sortIcon = sheetView.findViewById(2131362570);
            sortLabel = sheetView.findViewById(2131363401);
            searchIcon = sheetView.findViewById(2131362076);
            searchLayout = sheetView.findViewById(2131363327);
            searchInput = sheetView.findViewById(2131362372);
        }

        ensureMiniPlayer();

        // Starts each new view from an empty list, since the field outlives the previous view.
        files.clear();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Any failure in this tuning block is swallowed, so the adapter setup below still runs.
        try {
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(null); // Désactive les animations
            recyclerView.setItemViewCacheSize(20); // Garde plus d'éléments en mémoire
            recyclerView.setDrawingCacheEnabled(true);
            recyclerView.setDrawingCacheQuality(RecyclerView.DRAWING_CACHE_QUALITY_HIGH);
            // Here this is the LinearLayoutManager set just above, so the first branch applies and
            // 10 items are prefetched.
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            
            if (layoutManager != null) {

                if (layoutManager instanceof androidx.recyclerview.widget.LinearLayoutManager) {
                    ((androidx.recyclerview.widget.LinearLayoutManager) layoutManager).setInitialPrefetchItemCount(10);
                } else if (layoutManager instanceof androidx.recyclerview.widget.StaggeredGridLayoutManager) {
                    ((androidx.recyclerview.widget.StaggeredGridLayoutManager) layoutManager).setItemPrefetchEnabled(true);
                } else if (layoutManager instanceof androidx.recyclerview.widget.GridLayoutManager) {
                    ((androidx.recyclerview.widget.GridLayoutManager) layoutManager).setInitialPrefetchItemCount(10);
                } else {
                    layoutManager.setItemPrefetchEnabled(true);
                }
            }
            
            recyclerView.setNestedScrollingEnabled(false); // Désactive le scroll imbriqué
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER); // Désactive l'effet de rebond
            
        } catch (Throwable e) {

        }

        adapter = new PickSongAdapter(requireContext(), files, this);
        recyclerView.setAdapter(adapter);
        // Runs before any scan result exists, so the first layout shows whichever of list or empty
        // text matches the adapter's current paths.
        updateEmptyState();

        // The folder is the public Music directory plus one subfolder named by a string resource.
        // mkdir creates only that last level when it is missing.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).toString() + File.separator + getResources().getString(2131951722);
        File directory = new File(path);
        if (!directory.exists()) directory.mkdir();

        // The scan runs off the main thread; each call creates its own executor, which ends once
        // its task is done.
        ExecutorService scanExecutor = Executors.newSingleThreadExecutor();
        scanExecutor.execute(new ScanTask(2, this, directory));
        scanExecutor.shutdown();

        // Sort and search controls are wired only when both the sheet and the adapter exist. The
        // search field starts hidden.
        if (sheetView != null && adapter != null) {
            if (searchLayout != null) searchLayout.setVisibility(View.GONE);

            updateSortUi();
            refreshList();

            // One listener instance serves both the sort icon and the sort label.
            LogsClickListener toggleSort = new LogsClickListener(this, 7);
            if (sortIcon != null) sortIcon.setOnClickListener(toggleSort);
            if (sortLabel != null) sortLabel.setOnClickListener(toggleSort);

            if (searchIcon != null) {
                searchIcon.setOnClickListener(new EditClickListener(this, 3));
            }

            if (searchInput != null) {
                // Each text change re-runs refreshList, so filtering follows every keystroke.
                searchInput.addTextChangedListener(new SearchTextWatcher(this));
            }
        }

        return rootView;
    }

    /**
     * Releases the player and detaches the mini player before the view is gone. Nulling miniPlayer
     * makes ensureMiniPlayer build a fresh one for the next view.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        stopPlayback();
        miniPlayer = null;
        if (backPressedCallback != null) {
            backPressedCallback.remove();
            backPressedCallback = null;
        }
    }

    /**
     * lastShareTime of 0 means unmarked, so playback stops. If it was marked 30,000 ms ago, 30,000
     * < 60,000 and playback survives the pause; at 90,000 ms it stops.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // Garde la lecture si le mini-lecteur a été marqué il y a moins d'une minute
        if (miniPlayer != null && miniPlayer.lastShareTime != 0) {
            long delta = SystemClock.elapsedRealtime() - miniPlayer.lastShareTime;
            if (delta < 60_000L) return;
        }
        stopPlayback();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clears the mark, so the grace period covers only the first pause after marking.
        if (miniPlayer != null) miniPlayer.lastShareTime = 0;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Back press while the mini player is attached first collapses an expanded sheet. A second
        // press stops playback and clears the selection.
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                if (miniPlayer != null && miniPlayer.attached) {
                    BottomSheetBehavior behavior = miniPlayer.sheetBehavior;
                    if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    } else {
                        stopPlayback();
                        if (adapter != null) {
                            adapter.selectedPath = null;
                            adapter.playing = false;
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Disabling this callback before re-dispatching lets the next handler or the
                    // default behavior take the press; otherwise the dispatcher would call this
                    // callback again. It is re-enabled afterwards for later presses.
                    setEnabled(false);
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                }
            }
        };
        // Tied to the view lifecycle owner, so the dispatcher also drops it when the view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
    }

    /**
     * Label and icon follow sortAscending. Each is null-checked because the sheet views may be
     * missing.
     */
    public final void updateSortUi() {
        if (sortLabel != null) {
            sortLabel.setText(sortAscending ? 2131952399 : 2131952400);
        }
        if (sortIcon != null) {
            sortIcon.setImageResource(sortAscending ? 2131231215 : 2131231214);
        }
    }

    /**
     * Based on the filtered allPaths, so a search with no match also shows the empty text. It
     * assumes recyclerView and emptyText were found in the layout.
     */
    public final void updateEmptyState() {
        if (adapter == null) return;
        boolean hasSongs = adapter.allPaths.size() > 0;
        recyclerView.setVisibility(hasSongs ? View.VISIBLE : View.GONE);
        emptyText.setVisibility(hasSongs ? View.GONE : View.VISIBLE);
    }

    /**
     * For "/a/b/song.mp3" it returns "song.mp3". A path with no slash comes back whole, a trailing
     * slash yields "", and null yields "".
     */
    public static String fileName(String path) {
        if (path == null) return "";
        int idx = path.lastIndexOf("/");
        return (idx >= 0) ? path.substring(idx + 1) : path;
    }

    /**
     * Sorts a copy of `files`, filters it by the trimmed query, and replaces the adapter's
     * allPaths with the result.
     */
    public final void refreshList() {
        if (adapter == null) return;

        String q = "";
        if (searchInput != null && searchInput.getText() != null) {
            q = searchInput.getText().toString().trim();
        }

        ArrayList<String> source = new ArrayList<>(files);
        
        Collections.sort(source, new FileNameComparator(this));

        ArrayList<String> filtered;
        if (q.isEmpty()) {
            filtered = source;
        } else {

            // Both sides are lowercased with Locale.ROOT. For example, query " Rock " becomes
            // "rock" and matches "Hard_ROCK.mp3".
            String ql = q.toLowerCase(Locale.ROOT);
            filtered = new ArrayList<>();
            for (String p : source) {
                if (fileName(p).toLowerCase(Locale.ROOT).contains(ql)) {
                    filtered.add(p);
                }
            }
        }

        adapter.allPaths.clear();
        adapter.allPaths.addAll(filtered);
        // If the selected song was filtered out, the selection is dropped and playback paused, so
        // nothing plays that is not in the visible list.
        String sel = adapter.selectedPath;
        if (sel != null && !adapter.allPaths.contains(sel)) {
            adapter.selectedPath = null;
            adapter.playing = false;
            if (adapter.fragment != null) adapter.fragment.pausePlayback();
        }
        adapter.notifyDataSetChanged();

        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The background task gets its own snapshot of allPaths, so later refreshes cannot change
        // the list it works through.
        executor.execute(new BackgroundTaskRunnable(1, adapter, new ArrayList<>(adapter.allPaths)));
        executor.shutdown();

        updateEmptyState();
    }

    /**
     * Builds the mini player only once per view, and not while the fragment is detached, which
     * keeps requireActivity from throwing.
     */
    public final void ensureMiniPlayer() {
        if (miniPlayer != null || !isAdded()) return;

        miniPlayer = new MiniPlayerView(requireActivity());
        View cv = miniPlayer.controlsView;
        // The controls container is emptied and refilled from a layout. Its first child, or null
        // when it is empty, becomes the expanded view before the views are bound.
        if (cv instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) cv;
            g.removeAllViews();
            LayoutInflater.from(miniPlayer.activity).inflate(2131558770, g, true);
            miniPlayer.expandedView = g.getChildCount() > 0 ? g.getChildAt(0) : null;
            miniPlayer.bindViews();
            AnalyticsHelper.trackEvent("visualization_shown");
            if (miniPlayer.lottieView != null) {
                // Playing then pausing at progress 0 leaves the animation loaded on its first
                // frame. Failures are ignored so setup continues.
                try {
                    miniPlayer.lottieView.setProgress(0f);
                    miniPlayer.lottieView.playAnimation();
                    miniPlayer.lottieView.pauseAnimation();
                    miniPlayer.animationStarted = true;
                } catch (Exception ignored) {
                }
            }
            miniPlayer.setLottieVisible(miniPlayer.playing);

            // The animation runs only while the sheet is expanded; otherwise any running animation
            // is cancelled.
            if (miniPlayer.sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                miniPlayer.setAnimating(miniPlayer.playing);
            } else {
                if (miniPlayer.animationView != null)
                    try {
                        miniPlayer.animationView.cancelAnimation();
                    } catch (Exception ignored) {
                    }
            }
            miniPlayer.wireSwipeTouch();
        }

        // Each tick toggles between pause and start on the loaded player, then syncs the adapter
        // through updatePlaybackState.
        miniPlayer.listener = new MiniPlayerView.TickListener() {
            public final void tick() {
                MusicPlayerFragment fragment = MusicPlayerFragment.this;
                long now = SystemClock.elapsedRealtime();

                // Ignore les appuis rapprochés de moins de 250 ms
                if (now - fragment.lastTickTime < 250) return;
                // Only accepted ticks move the mark. With ticks at 1,000, 1,200 and 1,300 ms, the
                // second is dropped (200 < 250) and the third is accepted (300 ≥ 250).
                fragment.lastTickTime = now;

                // Ignored when no player exists or it is still preparing, since start and pause
                // are not valid then.
                if (fragment.mediaPlayer != null && !fragment.loading) {
                    try {
                        if (fragment.mediaPlayer.isPlaying()) {
                            fragment.mediaPlayer.pause();
                            if (fragment.miniPlayer != null) fragment.miniPlayer.setPlaying(false);
                        } else {
                            fragment.mediaPlayer.start();
                            if (fragment.miniPlayer != null) fragment.miniPlayer.setPlaying(true);
                        }
                    } catch (Exception ignored) {
                    }
                    fragment.updatePlaybackState();
                }
            }
        };
    }

    /**
     * Walks the tree depth-first and appends matching file paths to `collected`. A path that is
     * not a readable directory gives a null or empty listing and adds nothing.
     */
    public final void collectAudioFiles(String path, ArrayList<String> collected) {
        File dir = new File(path);
        File[] list = dir.listFiles();

        if (dir.isDirectory() && list != null && list.length > 0) {
            for (File entry : list) {
                if (entry.isDirectory()) {
                    collectAudioFiles(entry.getAbsolutePath(), collected);
                } else {
                    for (String ext : extensions) {
                        if (entry.getAbsolutePath().endsWith(ext)) {
                            collected.add(entry.getAbsolutePath());
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing while preparing. The mini player and adapter are updated even if pause threw.
     */
    public final void pausePlayback() {
        if (mediaPlayer != null && !loading) {
            try {
                if (mediaPlayer.isPlaying()) mediaPlayer.pause();
            } catch (Exception ignored) {
            }
            if (miniPlayer != null) miniPlayer.setPlaying(false);
            updatePlaybackState();
        }
    }

    /**
     * Three cases: a blank path is ignored, a repeat of the file still loading is ignored, and a
     * repeat of the loaded file resumes. Anything else stops the current player and prepares a new
     * one.
     */
    public final void playFile(String path) {
        ensureMiniPlayer();
        if (path.trim().isEmpty()) return;
        if (loading && path.equals(currentSource)) return;

        // Même fichier déjà chargé : reprend la lecture sans recharger
        if (!loading && mediaPlayer != null && path.equals(currentPath)) {

            try {
                if (!mediaPlayer.isPlaying()) mediaPlayer.start();
                updatePlaybackState();
            } catch (Exception ignored) {
            }
            if (miniPlayer != null) {
                miniPlayer.setTitle(fileName(path));
                miniPlayer.sharePath = path;
                miniPlayer.mediaPlayer = mediaPlayer;
                PlaybackSeekRunnable seekRunnable = miniPlayer.progressRunnable;
                Handler handler = miniPlayer.handler;
                if (seekRunnable != null) {
                    // The old progress callback is removed before a new one is posted, so only one
                    // progress loop runs.
                    handler.removeCallbacks(seekRunnable);
                    miniPlayer.progressRunnable = null;
                }
                handler.post(miniPlayer.progressRunnable = new PlaybackSeekRunnable(miniPlayer, 1));
                miniPlayer.rootView.post(new UiTaskRunnable(miniPlayer, 2));
                miniPlayer.setPlaying(mediaPlayer != null && mediaPlayer.isPlaying());
                miniPlayer.show();
                AnalyticsHelper.trackEvent("mini_player_shown");
            }
            return;
        }

        // Stops and hides everything before the existence check, so a missing file leaves nothing
        // playing.
        stopPlayback();

        File file = new File(path);
        if (!file.exists()) {
            Toast.makeText(requireContext(), 2131951897, Toast.LENGTH_SHORT).show();
            return;
        }

        MediaPlayer mp = new MediaPlayer();
        try {
            AudioAttributes attrs = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
            mp.setAudioAttributes(attrs);
        } catch (Exception ignored) {
        }

        // On IOException the new player is released and a toast shown. State was already reset by
        // stopPlayback.
        try {
            mp.setDataSource(path);
        } catch (IOException e) {
            try {
                mp.release();
            } catch (Exception ignored) {
            }
            Toast.makeText(requireContext(), 2131952026, Toast.LENGTH_SHORT).show();
            return;
        }

        // Set only after setDataSource succeeds. The adapter is marked with this path but not
        // playing while it prepares.
        currentPath = path;
        if (adapter != null) adapter.setPlaybackState(currentPath, false);

        loading = true;
        currentSource = path;
        mediaPlayer = mp;
        // A looping player restarts at the end instead of completing, so playback continues until
        // stopped.
        mp.setLooping(true);
        mp.setOnErrorListener(new PlaybackErrorListener(this));
        mp.setOnPreparedListener(new PlaybackPreparedListener(this, path));

        if (miniPlayer != null) {
            miniPlayer.sharePath = path;
            miniPlayer.setTitle(fileName(path));
            miniPlayer.mediaPlayer = mp;
            PlaybackSeekRunnable seekRunnable = miniPlayer.progressRunnable;
            Handler handler = miniPlayer.handler;
            if (seekRunnable != null) {
                handler.removeCallbacks(seekRunnable);
                miniPlayer.progressRunnable = null;
            }
            handler.post(miniPlayer.progressRunnable = new PlaybackSeekRunnable(miniPlayer, 1));
            miniPlayer.rootView.post(new UiTaskRunnable(miniPlayer, 2));
            miniPlayer.setPlaying(false);
            miniPlayer.show();
            AnalyticsHelper.trackEvent("mini_player_shown");
        }

        // If prepareAsync throws, stopPlayback clears the half-set state: loading, currentSource,
        // the player and the mini player.
        try {
            mp.prepareAsync();
        } catch (Exception e) {
            stopPlayback();
        }
    }

    /**
     * Tries the "<package>.fileprovider" authority, then "<package>.provider". getUriForFile
     * throws for an unknown authority or a file outside its configured paths, which leaves uri
     * null here.
     */
    public final void shareFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            Toast.makeText(requireContext(), 2131952026, Toast.LENGTH_SHORT).show();
            return;
        }

        Uri uri = null;
        try {
            uri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".fileprovider", file);
        } catch (Exception ignored) {
        }

        if (uri == null) {
            try {
                uri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", file);
            } catch (Exception ignored) {
            }
        }

        if (uri == null) {
            Toast.makeText(requireContext(), 2131952026, Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The ClipData carries the same URI, so the read-permission flag reaches the app chosen to
        // receive it.
        intent.setClipData(ClipData.newRawUri("mix", uri));
        try {
            startActivity(Intent.createChooser(intent, getString(2131952374)));
        } catch (Exception e) {
            Toast.makeText(requireContext(), 2131952026, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The positive button hands the path to ConfirmDeleteListener; the negative one only
     * dismisses.
     */
    public final void confirmDelete(String path) {
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(requireContext()).setTitle(getString(2131951837)).setMessage(getString(2131951836)).setPositiveButton(getString(2131951649), new ConfirmDeleteListener(0, this, path)).setNegativeButton(getString(2131951646), new app.playback.DismissClickListener()).create();
        // An AlertDialog's buttons exist only once it is shown, so coloring is done from the show
        // listener.
        alertDialog.setOnShowListener(new app.playback.DialogButtonColorizer(alertDialog, (androidx.appcompat.app.AppCompatActivity) requireActivity()));
        alertDialog.show();
    }

    /**
     * Can be called repeatedly; with nothing loaded it just resets the fields, the mini player and
     * the adapter.
     */
    public final void stopPlayback() {
        loading = false;
        currentSource = null;

        // Listeners are cleared first, so a late prepare or error callback from this player cannot
        // act. Each step has its own try, so a failing stop (for example on a player that never
        // finished preparing) still lets release run.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setOnPreparedListener(null);
            } catch (Exception ignored) {
            }
            try {
                mediaPlayer.setOnErrorListener(null);
            } catch (Exception ignored) {
            }
            try {
                mediaPlayer.setOnCompletionListener(null);
            } catch (Exception ignored) {
            }
            try {
                mediaPlayer.stop();
            } catch (Exception ignored) {
            }
            try {
                mediaPlayer.release();
            } catch (Exception ignored) {
            }
            mediaPlayer = null;
        }

        currentPath = null;

        if (miniPlayer != null) {
            miniPlayer.sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            PlaybackSeekRunnable seekRunnable = miniPlayer.progressRunnable;
            if (seekRunnable != null) {
                miniPlayer.handler.removeCallbacks(seekRunnable);
                miniPlayer.progressRunnable = null;
            }
            miniPlayer.sharePath = null;
            if (miniPlayer.animationView != null)
                try {
                    miniPlayer.animationView.cancelAnimation();
                } catch (Exception ignored) {
                }
            // The mini player's root view is removed from its parent, so the next show must attach
            // it again.
            if (miniPlayer.attached) {
                View rv = miniPlayer.rootView;
                ViewGroup parent = (ViewGroup) rv.getParent();
                if (parent != null) parent.removeView(rv);
                miniPlayer.container = null;
                miniPlayer.attached = false;
            }
        }

        if (adapter != null) {
            adapter.selectedPath = null;
            adapter.playing = false;
            adapter.notifyDataSetChanged();
            adapter.setPlaybackState(null, false);
        }
    }

    /**
     * Reports playing only when a player exists, is not loading and says it is playing. If
     * isPlaying throws, the state counts as not playing.
     */
    public final void updatePlaybackState() {
        if (adapter == null) return;
        boolean playing = false;
        try {
            playing = (mediaPlayer != null && !loading && mediaPlayer.isPlaying());
        } catch (Exception ignored) {
        }
        adapter.setPlaybackState(currentPath, playing);
    }
}
