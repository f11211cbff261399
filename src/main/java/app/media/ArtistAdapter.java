/*
 * Shows a list of artists as two-line rows: the artist name, plus a summary from
 * DurationFormatter.artistSummary built from the whole Artist. Rows are wired to
 * ArtistClickListener, which opens the artist detail screen. It reaches the artists fragment
 * through the listener field, so that field must be assigned before a click.
 */
package app.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import model.Artist;
import app.player.ArtistsFragment;
import util.DurationFormatter;
import cynevex.djmixerplayer.remixsong.bassbooster.R;

import java.util.ArrayList;

public final class ArtistAdapter extends RecyclerView.Adapter {
    public final FragmentActivity activity;
    public final ArrayList<Artist> artists;
    /**
     * Must be set before any row is clicked; ArtistClickListener reads its fragment.
     */
    public ArtistsFragment.Bridge listener;

    public ArtistAdapter(FragmentActivity activity, ArrayList artists) {
        this.activity = activity;
        this.artists = artists;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.artists.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ArtistViewHolder artistViewHolder = (ArtistViewHolder) viewHolder;
        // The title is looked up by the bind argument i.
        artistViewHolder.titleView.setText(this.artists.get(i).getName());
        // The summary is looked up by the holder's binding position.
        artistViewHolder.subtitleView.setText(DurationFormatter.artistSummary(this.artists.get(artistViewHolder.getBindingAdapterPosition())));
        // The holder is passed instead of a fixed index, so the clicked artist is found from the
        // holder's position when the click happens.
        artistViewHolder.itemView.setOnClickListener(new ArtistClickListener(this, artistViewHolder));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ArtistViewHolder artistViewHolder = new ArtistViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_media_2_lines, viewGroup, false));
        artistViewHolder.titleView = (TextView) artistViewHolder.itemView.findViewById(2131363553);
        artistViewHolder.subtitleView = (TextView) artistViewHolder.itemView.findViewById(R.id.subtitle);
        return artistViewHolder;
    }

    public final class ArtistViewHolder extends RecyclerView.ViewHolder {
        public TextView subtitleView;
        public TextView titleView;

        public ArtistViewHolder(View view) {
            super(view);
        }
    }
}
