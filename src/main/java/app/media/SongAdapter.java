package app.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import model.Playlist;
import app.player.SongsFragment;
import cynevex.djmixerplayer.remixsong.bassbooster.R;

import java.util.ArrayList;

/**
 * Song list showing titles only. A row tap sends "next" and a thumbnail tap sends "more" through
 * listener.
 */
public final class SongAdapter extends RecyclerView.Adapter {

    public final FragmentActivity activity;
    public final ArrayList<Playlist> songs;
    /**
     * Must be set before any click; both click listeners call it without a null check.
     */
    public ItemListener listener;

    public SongAdapter(FragmentActivity activity, ArrayList songs) {
        this.activity = activity;
        this.songs = songs;
    }

    // below method is use to return the size of recyclerview
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.songs.size();
    }

    // below line is use to set the title and the click listeners.
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SongViewHolder songViewHolder = (SongViewHolder) viewHolder;
        songViewHolder.titleView.setText(this.songs.get(i).name);
        // Both listeners capture position i, so a list change needs a rebind before clicks match
        // again.
        songViewHolder.itemView.setOnClickListener(new NextClickListener(this, i));
        MoreClickListener moreClickListener = new MoreClickListener(this, i);
        // The thumbnail view serves as the row's "more" button.
        songViewHolder.thumbnail.setOnClickListener(moreClickListener);
    }

    // on below line we are creating our view holder.
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Child views are looked up once per holder, not on every bind.
        SongViewHolder songViewHolder = new SongViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_mediav, viewGroup, false));
        songViewHolder.titleView = (TextView) songViewHolder.itemView.findViewById(2131363523);
        songViewHolder.thumbnail = (ImageView) songViewHolder.itemView.findViewById(2131362635);
        return songViewHolder;
    }


    /**
     * <p>ViewHolder describes an item view and metadata about its place within the RecyclerView.</p>
     */
    public final class SongViewHolder extends RecyclerView.ViewHolder {
        /**
         * Assigned in onCreateViewHolder.
         */
        public ImageView thumbnail;
        public TextView titleView;

        public SongViewHolder(View view) {
            super(view);
        }
    }

}
