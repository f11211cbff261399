/*
 * Shows a list of albums as two-line rows, each with the album title and a song-count line
 * formatted by DurationFormatter. Each bound row gets an AlbumClickListener that holds this
 * adapter and the row's position. That listener reads the listener field to reach the albums
 * fragment, so the field must be set before any row is clicked.
 */
package app.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import model.Album;
import model.Song;
import app.player.AlbumsFragment;
import util.DurationFormatter;
import cynevex.djmixerplayer.remixsong.bassbooster.R;

import java.util.ArrayList;

public final class AlbumAdapter extends RecyclerView.Adapter {
    public final FragmentActivity activity;
    public final ArrayList<Album> albums;
    /**
     * Set from outside after construction; AlbumClickListener dereferences it on every click.
     */
    public AlbumsFragment.Bridge listener;

    public AlbumAdapter(FragmentActivity activity, ArrayList albums) {
        this.activity = activity;
        this.albums = albums;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.albums.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) viewHolder;
        albumViewHolder.titleView.setText(this.albums.get(i).getInfo().title);
        ArrayList<Song> songs = this.albums.get(i).songs;
        // An album whose songs list is null gets an empty subtitle instead of a count.
        albumViewHolder.subtitleView.setText(songs != null ? DurationFormatter.concat("", DurationFormatter.songCount(songs.size())) : "");
        // A new listener is made on each bind and holds position i as it was at that bind.
        albumViewHolder.itemView.setOnClickListener(new AlbumClickListener(this, i));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the shared two-line item layout, which is inflated without attaching it
        // to the parent.
        AlbumViewHolder albumViewHolder = new AlbumViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_media_2_lines, viewGroup, false));
        albumViewHolder.titleView = (TextView) albumViewHolder.itemView.findViewById(2131363553);
        albumViewHolder.subtitleView = (TextView) albumViewHolder.itemView.findViewById(R.id.subtitle);
        return albumViewHolder;
    }

    public final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public TextView subtitleView;
        public TextView titleView;

        public AlbumViewHolder(View view) {
            super(view);
        }
    }
}
