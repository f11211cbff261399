/*
 * Shows the audio found by RingtoneLoader in RingtonePaths.mixerDirectory as a one-column list
 * with title search and A-Z or Z-A order. onViewCreated looks up the views, wires the sort, search
 * and add controls, shows the progress bar and starts the loader. onLoadFinished turns each
 * TrackInfo into a RingtoneItem in songs and calls applyFilter. applyFilter is the one place that
 * rebuilds the adapter's items from songs and chooses between the list and the placeholder image.
 * A MediaPlayer exists only between onResume and onPause.
 */
package app.player;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.MenuClickListener;
import app.clicks.MultiActionClickListener;
import app.clicks.ScreenActionClickListener;
import app.cutter.dialog.TrackInfo;
import app.loaders.RingtoneLoader;
import app.music.MusicListAdapter;
import app.playback.EdgeToEdgeHelper;
import app.playback.RingtonePaths;
import app.ringtone.RingtoneItem;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.BrowseActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class SongsFragment extends Fragment implements LoaderManager.LoaderCallbacks<List<TrackInfo>> {
    /**
     * Used without null checks in onViewCreated and applyFilter, so the layout must contain
     * recycler_view.
     */
    public RecyclerView recyclerView;

    /**
     * Shown instead of the list whenever the adapter has no items.
     */
    public ImageView placeholderImage;

    public TextInputLayout searchContainer;

    public TextInputEditText searchInput;

    public ImageView orderIcon;

    public TextView orderLabel;

    public ImageView searchButton;

    /**
     * Whether the search field is shown; the search button flips it.
     */
    public boolean isSearchOpen = false;

    public View panelView;

    public ProgressBar progressBar;

    public MusicListAdapter adapter;

    /**
     * Full load result. applyFilter copies it and never changes it, so sorting and searching can
     * be redone from it at any time.
     */
    public final ArrayList<RingtoneItem> songs = new ArrayList();

    /**
     * Order flag read by the title comparator and by updateOrderUi: true sorts A to Z, false sorts
     * Z to A.
     */
    public boolean ascending = true;

    /**
     * Created in each onResume, then released and set to null in onPause and onDestroyView, so it
     * is null while the fragment is paused.
     */
    public MediaPlayer mediaPlayer;

    public ImageView addButton;

    public boolean reloadPending = false;

    /**
     * Hands the song list's taps to this fragment: its player previews and its activity returns the
     * picked song.
     */
    public static final class Callbacks {
        public final SongsFragment owner;

        public Callbacks(SongsFragment owner) {
            this.owner = owner;
        }
    }

    public SongsFragment() {
        super(R.layout.fragment_song);
    }

    public final void applyFilter() {
        // Until onViewCreated has created the adapter there is nothing to update.
        if (this.adapter == null) {
            return;
        }
        String query = "";
        TextInputEditText editTextView = this.searchInput;
        // A missing field or missing text gives an empty query, which keeps every item.
        if (editTextView != null && editTextView.getText() != null) {
            query = this.searchInput.getText().toString().trim();
        }
        ArrayList<RingtoneItem> allItems = new ArrayList<>(this.songs);

        // Sorts by title ignoring case, with null titles treated as "", and descending negates the
        // result. For example, "beta", "Alpha" and null sort to null, "Alpha", "beta" ascending
        // and the reverse descending. The sort is stable, so equal titles keep load order.
        Collections.sort(allItems, new Comparator<RingtoneItem>() {
            @Override
            public int compare(RingtoneItem item1, RingtoneItem item2) {
                String title1 = item1.title != null ? item1.title : "";
                String title2 = item2.title != null ? item2.title : "";
                int result = title1.compareToIgnoreCase(title2);
                return SongsFragment.this.ascending ? result : -result;
            }
        });

        ArrayList<RingtoneItem> filteredItems;
        if (!query.isEmpty()) {
            // Both sides are lower-cased with Locale.ROOT, so the query "LO" matches "Hello"
            // whatever the device language. Null titles never match a non-empty query.
            String lowerQuery = query.toLowerCase(Locale.ROOT);
            filteredItems = new ArrayList<>();

            for (RingtoneItem item : allItems) {
                String title = (item.title != null) ? item.title : "";
                String lowerTitle = title.toLowerCase(Locale.ROOT);

                if (lowerTitle.contains(lowerQuery)) {
                    filteredItems.add(item);
                }
            }
        } else {
            filteredItems = allItems;
        }
        ArrayList<RingtoneItem> newItems = new ArrayList<>(filteredItems.size());
        newItems.addAll(filteredItems);
        MusicListAdapter adapterToUpdate = this.adapter;
        adapterToUpdate.items.clear();
        adapterToUpdate.items.addAll(newItems);

        // Drop the selection when the selected item is no longer listed
        if (adapterToUpdate.selectedPath != null) {
            boolean found = false;
            // items is walked as Object, so entries that are not RingtoneItem are left out of the
            // path comparison.
            for (Object item : adapterToUpdate.items) {
                if ((item instanceof RingtoneItem) && adapterToUpdate.selectedPath.equals(((RingtoneItem) item).path)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                adapterToUpdate.selectedPath = null;
            }
        }

        // A full refresh, since the list may have been re-sorted and filtered in one step.
        adapterToUpdate.notifyDataSetChanged();
        MusicListAdapter finalAdapter = this.adapter;
        // Non-empty: the list is shown and the placeholder hidden. Empty, including no search
        // match: the list is hidden and the placeholder shown.
        if (finalAdapter != null && finalAdapter.items.size() > 0) {
            this.recyclerView.setVisibility(View.VISIBLE);
            ImageView imageView = this.placeholderImage;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
                return;
            }
            return;
        }
        this.recyclerView.setVisibility(View.GONE);
        ImageView placeholder = this.placeholderImage;
        if (placeholder != null) {
            placeholder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Call this after changing ascending so the label and icon match; views missing from the
     * layout are skipped.
     */
    public final void updateOrderUi() {
        TextView textView = this.orderLabel;
        if (textView != null) {
            textView.setText(this.ascending ? R.string.sort_asc_a_to_z : R.string.sort_desc_z_to_a);
        }
        ImageView imageView = this.orderIcon;
        if (imageView != null) {
            imageView.setImageResource(this.ascending ? R.drawable.ic_sort_ascending : R.drawable.ic_sort_descending);
        }
    }

    @Override
    public final Loader<List<TrackInfo>> onCreateLoader(int id, Bundle args) {
        // The loader id and args are ignored; every load scans the mixer directory.
        return new RingtoneLoader(requireContext(), RingtonePaths.mixerDirectory);
    }

    @Override
    public final void onDestroyView() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            try {
                // Release errors are swallowed, and the field is cleared so later code sees no
                // player.
                mediaPlayer.release();
            } catch (Exception unused) {
            }
            this.mediaPlayer = null;
        }
        super.onDestroyView();
    }

    @Override
    public final void onLoadFinished(Loader<List<TrackInfo>> loader, List<TrackInfo> list) {
        // songs is cleared first, so a reload replaces the items instead of appending to them. A
        // null list leaves songs empty.
        this.songs.clear();
        if (list != null) {
            for (TrackInfo trackInfo : list) {
                // Each RingtoneItem is built from the track's artist and title fields, in that
                // order.
                this.songs.add(new RingtoneItem(trackInfo.artist, trackInfo.title));
            }
        }
        View view = this.progressBar;
        if (view != null) {
            // The progress bar is hidden before applyFilter decides between the list and the
            // placeholder.
            view.setVisibility(View.GONE);
        }
        applyFilter();
    }

    @Override
    public final void onLoaderReset(Loader<List<TrackInfo>> loader) {
        // On reset the old results are dropped, so applyFilter shows the placeholder.
        this.songs.clear();
        View view = this.progressBar;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        applyFilter();
    }

    @Override
    public final void onPause() {
        super.onPause();
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            try {
                // stop and release sit in separate try blocks, so a failing stop still lets
                // release run.
                mediaPlayer.stop();
            } catch (Exception unused) {
            }
            try {
                this.mediaPlayer.release();
            } catch (Exception unused2) {
            }
            this.mediaPlayer = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A fresh player on each resume, matching the release in onPause.
        this.mediaPlayer = new MediaPlayer();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (requireActivity() instanceof BrowseActivity) {

            View actionBar = view.findViewById(R.id.action_bar);
            if (actionBar != null) {
                actionBar.setVisibility(View.GONE);
            }
            View addBtn = view.findViewById(R.id.add_button);
            if (addBtn != null) {
                addBtn.setVisibility(View.GONE);
            }
        } else {

            // Edge-to-edge display is enabled only outside BrowseActivity.
            EdgeToEdgeHelper.enableEdgeToEdge(requireActivity());
        }
        this.recyclerView = view.findViewById(R.id.recycler_view);
        this.addButton = view.findViewById(R.id.add_button);
        this.placeholderImage = view.findViewById(R.id.placeholder_image);
        this.progressBar = view.findViewById(R.id.progress_bar);
        this.panelView = view.findViewById(R.id.panel);
        // The sort, search and text-field views live inside panel; without it they stay null and
        // the wiring below is skipped.
        View panel = this.panelView;
        if (panel != null) {
            this.orderIcon = panel.findViewById(R.id.order_icon);
            this.orderLabel = this.panelView.findViewById(R.id.order_label);
            this.searchButton = this.panelView.findViewById(R.id.clear_btn);
            this.searchContainer = this.panelView.findViewById(R.id.search_layout);
            this.searchInput = this.panelView.findViewById(R.id.search_input);
        }
        if (!(requireActivity() instanceof BrowseActivity)) {
            ImageView imageView = this.addButton;
            if (imageView != null) {
                // The add button only gets a handler outside BrowseActivity, the only place where
                // it is visible.
                imageView.setOnClickListener(new ScreenActionClickListener(this, 9));
            }
        }
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setItemAnimator(null);
        // A grid with one span lays the items out as a single column.
        this.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        // The adapter starts empty; applyFilter fills it once the loader delivers.
        this.adapter = new MusicListAdapter(new ArrayList(), new Callbacks(this));
        this.recyclerView.setAdapter(this.adapter);
        if (this.panelView != null) {
            TextInputLayout textInputLayout = this.searchContainer;
            if (textInputLayout != null) {
                textInputLayout.setVisibility(View.GONE);
            }
            updateOrderUi();
            // The icon and the label share one listener, so tapping either does the same thing.
            MenuClickListener menuClickListener = new MenuClickListener(this, 11);
            ImageView sortIcon = this.orderIcon;
            if (sortIcon != null) {
                sortIcon.setOnClickListener(menuClickListener);
            }
            TextView textView = this.orderLabel;
            if (textView != null) {
                textView.setOnClickListener(menuClickListener);
            }
            ImageView button = this.searchButton;
            if (button != null) {
                button.setOnClickListener(new MultiActionClickListener(this, 8));
            }
            TextInputEditText textInputEditText = this.searchInput;
            if (textInputEditText != null) {
                textInputEditText.addTextChangedListener(new SongSearchWatcher(this));
            }
        }
        // Until the loader finishes, only the progress bar is visible.
        View spinner = this.progressBar;
        if (spinner != null) {
            spinner.setVisibility(View.VISIBLE);
        }
        ImageView placeholder = this.placeholderImage;
        if (placeholder != null) {
            placeholder.setVisibility(View.GONE);
        }
        this.recyclerView.setVisibility(View.GONE);
        // initLoader reuses an existing loader with id 13 and delivers its last result, so
        // recreating the view does not always start a new scan.
        LoaderManager.getInstance(this).initLoader(13, null, this);
    }
}
