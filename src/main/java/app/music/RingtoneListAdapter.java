/*
 * Shows RingtoneItem songs as rows with an icon, title, duration and a play or pause button,
 * reading artwork and duration from each file as the row is bound. selectedPosition marks the one
 * row that shows pause. RingtonePreviewClickListener sets or clears it and plays through the
 * MediaPlayer held by ringtoneActivity. items must be non-null before the list asks for its size,
 * and ringtoneActivity before any play button is tapped, since both are read directly.
 */
package app.music;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ringtone.RingtoneItem;

import cynevex.djmixerplayer.remixsong.bassbooster.Nameringtone.SaveNameRingtone;
import cynevex.djmixerplayer.remixsong.bassbooster.R;

import java.io.IOException;
import java.util.ArrayList;

public final class RingtoneListAdapter extends RecyclerView.Adapter {
    public ArrayList items;
    public SaveNameRingtone ringtoneActivity;
    public MediaMetadataRetriever retriever;
    /**
     * Row index that shows pause, compared with the holder's binding position; -1 is used for no
     * row.
     */
    public int selectedPosition;

    public final class RingtoneViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public ImageView playButton;
        public TextView durationView;
        public TextView titleView;

        public RingtoneViewHolder(View view) {
            super(view);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        RingtoneViewHolder ringtoneViewHolder = (RingtoneViewHolder) holder;
        RingtoneItem song = (RingtoneItem) this.items.get(ringtoneViewHolder.getBindingAdapterPosition());
        // The listener is created anew on each bind, so it always refers to this holder and song.
        ringtoneViewHolder.playButton.setOnClickListener(new RingtonePreviewClickListener(this, ringtoneViewHolder, song));
        // The click listener calls notifyDataSetChanged after each change, so every row recomputes
        // this icon from selectedPosition.
        if (this.selectedPosition == ringtoneViewHolder.getBindingAdapterPosition()) {
            ringtoneViewHolder.playButton.setImageResource(R.drawable.ic_media_pause);
        } else {
            ringtoneViewHolder.playButton.setImageResource(R.drawable.ic_play_arrow);
        }
        // The file's embedded artwork shows once read below; the audio icon shows until then and
        // when the file has none.
        ringtoneViewHolder.iconView.setImageResource(R.drawable.ic_audio_icon);
        ringtoneViewHolder.titleView.setText(song.name);
        try {
            // A new retriever is created for each bind and released after reading, also when
            // reading fails.
            this.retriever = new MediaMetadataRetriever();
            MediaMetadataRetriever mediaMetadataRetriever = this.retriever;
            mediaMetadataRetriever.setDataSource(song.path);
            byte[] picture = mediaMetadataRetriever.getEmbeddedPicture();
            if (picture != null) {
                // If the bytes cannot be decoded, decodeByteArray returns null and the icon is
                // cleared instead of keeping the audio icon.
                ringtoneViewHolder.iconView.setImageBitmap(BitmapFactory.decodeByteArray(picture, 0, picture.length));
            }
            // The duration is in milliseconds. Missing or non-numeric metadata throws, and the
            // catch only logs without changing the text.
            long durationMs = Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // Minutes and seconds are padded to two digits. For example, 65000 ms shows 01:05
            // and 605000 ms shows 10:05.
            String seconds = String.valueOf((durationMs % 60000) / 1000);
            String minutes = String.valueOf(durationMs / 60000);
            // Only one-digit minutes get a leading zero; 6000000 ms shows 100:00.
            if (minutes.length() == 1) {
                minutes = "0" + minutes;
            }
            if (seconds.length() == 1) {
                ringtoneViewHolder.durationView.setText(minutes + ":0" + seconds);
            } else {
                ringtoneViewHolder.durationView.setText(minutes + ":" + seconds);
            }
        } catch (Exception e) {
            System.out.println("Caught an Exception..." + e.getMessage());
            Log.d("ORANGEE33", "onBindViewHolder: " + e.getMessage());
        } finally {
            try {
                this.retriever.release();
            } catch (IOException e) {
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unlike MusicListAdapter, these rows also bind item_icon for the artwork, and no
        // container view is looked up.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ring_row, parent, false);
        RingtoneViewHolder ringtoneViewHolder = new RingtoneViewHolder(inflate);
        ringtoneViewHolder.iconView = (ImageView) inflate.findViewById(R.id.item_icon);
        ringtoneViewHolder.playButton = (ImageView) inflate.findViewById(R.id.ringtone_play);
        ringtoneViewHolder.durationView = (TextView) inflate.findViewById(R.id.item_duration);
        ringtoneViewHolder.titleView = (TextView) inflate.findViewById(R.id.item_title);
        return ringtoneViewHolder;
    }
}
