/*
 * Lists smart playlists in item_mediav rows that show each name. Click listeners are attached once
 * per holder in onCreateViewHolder and read the holder's position only when tapped, so a recycled
 * row opens the playlist that is bound to it at that moment. A row tap opens
 * PlaylistDetailActivity_guli with the playlist as an extra; the menu button gets
 * ActionClickListener2 with the holder and 3.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.clicks2.ActionClickListener2;
import app.model.items.AbsSmartPlaylist;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.PlaylistDetailActivity_guli;
import cynevex.djmixerplayer.remixsong.bassbooster.R;

/**
 * The smart playlists' rows of the music player's Playlists tab: a tap opens the playlist's songs,
 * the "more" button its menu (ActionClickListener2). They are not artist rows (view type 0).
 */
public class TrackListAdapter extends RecyclerView.Adapter<TrackListAdapter.TrackViewHolder> {
    public final Context context;
    public final List<AbsSmartPlaylist> items;

    public TrackListAdapter(Context context, List<AbsSmartPlaylist> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TrackViewHolder holder = new TrackViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_mediav, parent, false));
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, PlaylistDetailActivity_guli.class)
                .putExtra(PlaylistDetailActivity_guli.EXTRA_PLAYLIST, items.get(holder.getBindingAdapterPosition()))));
        holder.itemView.findViewById(R.id.menu_button).setOnClickListener(new ActionClickListener2(holder, 3));
        return holder;
    }

    @Override
    public void onBindViewHolder(TrackViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.playlist_title)).setText(items.get(position).name);
    }

    /** Not 0 (an artist row), so ActionClickListener2 gives these rows the song item menu. */
    @Override
    public int getItemViewType(int position) {
        // The same value for every position, so all rows share one view pool.
        return 1;
    }

    @Override
    public int getItemCount() {
        // items is held by reference; a change to it shows only after a notify call.
        return items.size();
    }

    public static class TrackViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets menu code reach the adapter's context from a holder, as TrackMenuItemListener does
         * when loading songs.
         */
        public final TrackListAdapter adapter;

        public TrackViewHolder(TrackListAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
        }
    }
}
