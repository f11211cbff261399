/*
 * Binds a list of RingtoneItem songs to rows that show the title, a duration read from the file's
 * metadata, and a play or pause icon. The icon shows pause only for the row whose path equals
 * selectedPath. AudioPreviewClickListener changes that field and asks for a redraw, and
 * MusicSelectClickListener handles taps on the rest of the row. Both listeners are created anew on
 * each bind and reach the fragment through listener, which may be null.
 */
package app.music;

import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ringtone.RingtoneItem;

import app.player.SongsFragment;

import cynevex.djmixerplayer.remixsong.bassbooster.R;

import java.util.ArrayList;

public final class MusicListAdapter extends RecyclerView.Adapter {
    public final SongsFragment.Callbacks listener;
    /**
     * Holds the retriever of the latest bind only; each bind replaces and releases it.
     */
    public MediaMetadataRetriever retriever;
    public final ArrayList items = new ArrayList<>();
    /**
     * Path of the song whose preview is playing, or null when none; it is compared with each
     * song's path using equals.
     */
    public String selectedPath = null;

    public final class MusicViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView durationView;
        public ImageView playButton;
        public TextView titleView;

        public MusicViewHolder(View view) {
            super(view);
        }
    }

    public MusicListAdapter(ArrayList initialItems, SongsFragment.Callbacks listener) {
        // The items are copied into this adapter's own list, so later changes to the caller's list
        // are not seen here.
        items.addAll(initialItems);
        this.listener = listener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        int i;
        MusicViewHolder holderObj = (MusicViewHolder) holder;
        RingtoneItem song = (RingtoneItem) this.items.get(holderObj.getBindingAdapterPosition());
        TextView textView = holderObj.durationView;
        String path = song.path;
        if (selectedPath == null || !selectedPath.equals(path)) {
            i = R.drawable.ic_play_arrow;
        } else {
            i = R.drawable.ic_media_pause;
        }
        ImageView imageView = holderObj.playButton;
        imageView.setImageResource(i);
        // The listener gets the path and song of this bind, so a recycled holder's old listener is
        // replaced.
        imageView.setOnClickListener(new AudioPreviewClickListener(this, holderObj, path, song));
        holderObj.container.setOnClickListener(new MusicSelectClickListener(this, song));
        TextView textView2 = holderObj.titleView;
        textView2.setText(song.name);
        try {
            // A new retriever is created for each bind and released once read, on every path.
            this.retriever = new MediaMetadataRetriever();
            MediaMetadataRetriever mediaMetadataRetriever = this.retriever;
            mediaMetadataRetriever.setDataSource(song.path);
            // The duration is in milliseconds. A null or non-numeric value makes parseLong throw,
            // which sends control to the catch.
            long durationMs = Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // Minutes and seconds are padded to two digits. For example, 65000 ms shows 01:05
            // and 605000 ms shows 10:05.
            String seconds = String.valueOf((durationMs % 60000) / 1000);
            String minutes = String.valueOf(durationMs / 60000);
            // Only one-digit minutes are padded; a song of 100 minutes or more, such as 6000000
            // ms, shows 100:00.
            if (minutes.length() == 1) {
                minutes = "0" + minutes;
            }
            if (seconds.length() == 1) {
                textView.setText(minutes + ":0" + seconds);
            } else {
                textView.setText(minutes + ":" + seconds);
            }
        } catch (Exception e) {
            Log.d("ORANGEE33", "onBindViewHolder: " + e.getMessage());
            // Clearing the text keeps a recycled row from showing the duration of the song bound
            // to it before.
            textView.setText("");
        } finally {
            // Exceptions from release are ignored so that a failed release cannot abort the bind.
            try {
                this.retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use the item_ring_row layout, the same one RingtoneListAdapter inflates.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ring_row, parent, false);
        MusicViewHolder musicViewHolder = new MusicViewHolder(inflate);
        musicViewHolder.playButton = (ImageView) inflate.findViewById(R.id.ringtone_play);
        musicViewHolder.durationView = (TextView) inflate.findViewById(R.id.item_duration);
        musicViewHolder.titleView = (TextView) inflate.findViewById(R.id.item_title);
        musicViewHolder.container = (LinearLayout) inflate.findViewById(R.id.item_container);
        return musicViewHolder;
    }
}
