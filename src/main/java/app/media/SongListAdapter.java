/*
 * Lists Song objects with a title, a subtitle and a formatted duration, plus a menu button and a
 * row tap. Both handlers are built on each bind with this adapter and the position. mode picks the
 * subtitle: "artist" shows the album name, and any other value shows the artist name. The songs
 * list is held by reference, so changes to it appear only after a notify call.
 */
package app.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import model.Song;

import util.DurationFormatter;

import java.util.ArrayList;

public final class SongListAdapter extends RecyclerView.Adapter {

    public ItemListener itemListener;
    public final FragmentActivity context;
    public final String mode;
    public final ArrayList<Song> songs;


    /**
     * mode must not be null, since every bind calls mode.equals.
     */
    public SongListAdapter(FragmentActivity context, ArrayList<Song> songs, String mode) {
        super();
        this.context = context;
        this.songs = songs;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return this.songs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SongViewHolder songViewHolder = (SongViewHolder) holder;
        // String.valueOf turns a null title into the text "null" instead of throwing.
        songViewHolder.titleText.setText(String.valueOf(this.songs.get(i).title));
        if (this.mode.equals("artist")) {
            TextView subtitle = songViewHolder.subtitleText;
            subtitle.setText(this.songs.get(i).albumName);
        } else {
            TextView subtitle = songViewHolder.subtitleText;
            subtitle.setText(this.songs.get(i).artistName);
        }
        songViewHolder.durationText.setText(DurationFormatter.formatDuration(this.songs.get(i).duration));

        // Both listeners capture position i at bind time. After an insert or removal with no
        // rebind, they still refer to the old index.
        songViewHolder.menuButton.setOnClickListener(new ItemMoreClickListener(this, i));
        songViewHolder.itemView.setOnClickListener(new PlayPauseClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Views are looked up once here and kept in the holder, so binds do not call findViewById.
        View inflate = LayoutInflater.from(this.context).inflate(2131558582, viewGroup, false);
        SongViewHolder songViewHolder = new SongViewHolder(inflate);

        songViewHolder.titleText = (TextView) inflate.findViewById(2131363540);
        songViewHolder.subtitleText = (TextView) inflate.findViewById(2131363412);
        songViewHolder.durationText = (TextView) inflate.findViewById(2131363500);
        songViewHolder.menuButton = (ImageView) inflate.findViewById(2131362635);
        return songViewHolder;
    }


    public final class SongViewHolder extends RecyclerView.ViewHolder {
        public ImageView menuButton;
        public TextView subtitleText;
        public TextView durationText;
        public TextView titleText;

        public SongViewHolder(View view) {
            super(view);
        }
    }
}
