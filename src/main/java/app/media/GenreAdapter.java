/*
 * Shows a list of genres as two-line rows: the genre name and a song-count line made by
 * DurationFormatter.songCount from the genre's songCount field. Each row gets a GenreClickListener
 * holding this adapter and the bind position. That listener reaches the genres fragment through
 * the listener field, so the field must be set before a click.
 */
package app.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import model.Genre;
import app.player.GenresFragment;
import util.DurationFormatter;
import cynevex.djmixerplayer.remixsong.bassbooster.R;

import java.util.ArrayList;

public final class GenreAdapter extends RecyclerView.Adapter {
    public final FragmentActivity activity;
    public final ArrayList<Genre> genres;
    /**
     * Must be assigned before rows are clicked; GenreClickListener reads its fragment.
     */
    public GenresFragment.Bridge listener;

    public GenreAdapter(FragmentActivity activity, ArrayList genres) {
        this.activity = activity;
        this.genres = genres;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.genres.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GenreViewHolder genreViewHolder = (GenreViewHolder) viewHolder;
        genreViewHolder.titleView.setText(this.genres.get(i).name);
        genreViewHolder.subtitleView.setText(DurationFormatter.songCount(this.genres.get(i).songCount));
        // A new listener is created on each bind and keeps position i as it was at that bind.
        genreViewHolder.itemView.setOnClickListener(new GenreClickListener(this, i));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        GenreViewHolder genreViewHolder = new GenreViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_media_2_lines, viewGroup, false));
        genreViewHolder.titleView = (TextView) genreViewHolder.itemView.findViewById(2131363553);
        genreViewHolder.subtitleView = (TextView) genreViewHolder.itemView.findViewById(R.id.subtitle);
        return genreViewHolder;
    }

    public final class GenreViewHolder extends RecyclerView.ViewHolder {
        public TextView subtitleView;
        public TextView titleView;

        public GenreViewHolder(View view) {
            super(view);
        }
    }
}
