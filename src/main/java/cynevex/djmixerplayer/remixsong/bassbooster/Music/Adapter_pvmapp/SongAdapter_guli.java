/*
 * Binds songs to item_list_guli rows and routes taps through ActionModeAdapter's selection. While
 * an action mode is active a tap toggles the song; otherwise it plays the adapter's list from that
 * row. performAction sends the selected songs to PlaybackController for menu_media_selection's
 * play-next and add-to-queue entries.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Music.Adapter_pvmapp;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.actionmode.ActionModeAdapter;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.Adapter_pvmapp.Base_pvmapp.MediaEntryViewHolder_guli;
import cynevex.djmixerplayer.remixsong.bassbooster.R;
import listener.ActionModeStarter;
import model.Song;
import music.playback.PlaybackController;

/**
 * The songs of a details screen. A tap plays the list from that song; a long press starts a
 * multi-selection, during which taps pick songs for the action bar's play-next and add-to-queue.
 */
public class SongAdapter_guli extends ActionModeAdapter<MediaEntryViewHolder_guli, Song> {
    /**
     * The list passed to the constructor is kept as is, and playAt gets this same list.
     */
    public ArrayList<Song> items;

    public SongAdapter_guli(AppCompatActivity activity, ArrayList<Song> items, ActionModeStarter starter) {
        super(activity, starter, R.menu.menu_media_selection);
        this.items = items;
    }

    @Override
    public MediaEntryViewHolder_guli onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaEntryViewHolder_guli(LayoutInflater.from(activity).inflate(R.layout.item_list_guli, parent, false));
    }

    @Override
    public void onBindViewHolder(MediaEntryViewHolder_guli holder, int position) {
        Song song = items.get(position);
        holder.title.setText(song.title);
        // The subtitle is the artist and the album separated by a bullet.
        holder.text.setText(song.artistName + " \u2022 " + song.albumName);
        // The activated state follows membership in the base class's selected set, so a recycled
        // row shows the right highlight when it is bound again.
        holder.itemView.setActivated(selected.contains(song));
        holder.itemView.setOnClickListener(v -> {
            if (isActionModeActive()) {
                // The position is read at click time, not captured at bind time, so it stays right
                // after items move.
                toggleSelection(holder.getBindingAdapterPosition());
            } else {
                PlaybackController.playAt(holder.getBindingAdapterPosition(), items, true);
            }
        });
        // A long press toggles the song whether or not an action mode is active, and
        // toggleSelection's result tells the view whether the press was consumed.
        holder.itemView.setOnLongClickListener(v -> toggleSelection(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Song getItem(int position) {
        return items.get(position);
    }

    @Override
    public String getItemTitle(Song song) {
        return song.title;
    }

    @Override
    public void performAction(MenuItem item, ArrayList selectedItems) {
        if (item.getItemId() == R.id.action_play_next) {
            PlaybackController.playNext(selectedItems);
        } else if (item.getItemId() == R.id.action_add_to_current_playing) {
            PlaybackController.addToQueue(selectedItems);
        }
    }
}
