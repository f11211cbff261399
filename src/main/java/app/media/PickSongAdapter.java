/*
 * Lists song paths for picking. Each row shows the file name, a cached duration and a play button
 * whose image shows whether that path is selected and playing. Row state lives in selectedPath and
 * playing. setPlaybackState updates both and rebinds only on a change, while
 * SelectSongClickListener writes selectedPath directly. Each bind creates the play, more-menu and
 * row listeners for the bound path, so they act on a path, not a position.
 */
package app.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.player.MusicPlayerFragment;

import listener.SharedClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public final class PickSongAdapter extends RecyclerView.Adapter {
    /**
     * Both lists start as copies of the constructor's list, so later changes to the caller's list
     * do not reach the adapter. Rows are counted and bound from allPaths.
     */
    public final ArrayList<String> allPaths;
    public final Context context;
    public final MusicPlayerFragment fragment;
    public String selectedPath = null;
    public boolean playing = false;
    public final ArrayList<String> paths;
    /**
     * Durations are keyed by path. A path with no entry shows empty text.
     */
    public final HashMap<String, String> durationCache = new HashMap<>();

    public PickSongAdapter(Context context2, ArrayList<String> arrayList, MusicPlayerFragment fragment2) {
        this.context = context2;
        this.paths = new ArrayList<>(arrayList);
        this.allPaths = new ArrayList<>(arrayList);
        this.fragment = fragment2;
        // Must run before an observer is registered, since RecyclerView throws if stable ids are
        // changed after that.
        setHasStableIds(false);
    }

    @Override
    public int getItemCount() {
        return this.allPaths.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PickSongViewHolder pickSongViewHolder = (PickSongViewHolder) holder;
        String path = this.allPaths.get(i);
        // Name after the last '/', for example "/a/b.mp3" gives "b.mp3". A path with no slash is
        // shown whole.
        String displayName = path.substring(path.lastIndexOf("/") + 1);
        pickSongViewHolder.titleText.setText(displayName);
        String duration = this.durationCache.get(path);
        if (duration == null) {
            duration = "";
        }
        pickSongViewHolder.durationText.setText(duration);
        // The first image appears only when this row's path equals selectedPath and playing is
        // true. A selected but paused path gets the other image.
        boolean isPlayingItem = true;
        if (!path.equals(this.selectedPath) || !this.playing) {
            isPlayingItem = false;
        }
        pickSongViewHolder.playButton.setImageResource(isPlayingItem ? 2131231239 : 2131231240);
        pickSongViewHolder.playButton.setOnClickListener(new SharedClickListener(this, pickSongViewHolder, path, 1));
        pickSongViewHolder.moreButton.setOnClickListener(new MoreMenuClickListener(this, path));
        pickSongViewHolder.itemView.setOnClickListener(new SelectSongClickListener(this, path));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PickSongViewHolder(LayoutInflater.from(this.context).inflate(2131558698, viewGroup, false));
    }

    // Refreshes the list only when the selected path or the playing state changes
    public void setPlaybackState(String path, boolean isPlaying) {
        boolean changed = true;
        // A null or blank path clears the selection. This counts as a change unless nothing was
        // selected and playing was already false.
        if (path == null || path.trim().isEmpty()) {
            if (this.selectedPath == null && !this.playing) {
                changed = false;
            }
            this.selectedPath = null;
            this.playing = false;
        } else {
            // The same path leaves changed false unless the playing flag flips, and a new path
            // leaves it true. For example, ("a", true) after ("a", false) rebinds, but after ("a",
            // true) it does not.
            if (path.equals(this.selectedPath)) {
                changed = false;
            }
            if (this.playing != isPlaying) {
                changed = true;
            }
            this.selectedPath = path;
            this.playing = isPlaying;
        }
        if (changed) {
            // Every row is rebound, since both the old and the new selected row may need a
            // different image.
            notifyDataSetChanged();
        }
    }

    public static final class PickSongViewHolder extends RecyclerView.ViewHolder {
        public final TextView durationText;
        public final ImageView moreButton;
        public final ImageView playButton;
        public final TextView titleText;

        public PickSongViewHolder(View view) {
            super(view);
            this.titleText = (TextView) view.findViewById(2131363511);
            this.durationText = (TextView) view.findViewById(2131363510);
            this.playButton = (ImageView) view.findViewById(2131362658);
            this.moreButton = (ImageView) view.findViewById(2131362562);
        }
    }
}
