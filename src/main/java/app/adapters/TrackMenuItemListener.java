/*
 * Handles a list row's popup menu: add_to appends the item's songs, loaded with the holder's
 * adapter context, to the playback queue.
 */
package app.adapters;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.model.ListItem;
import cynevex.djmixerplayer.remixsong.bassbooster.R;
import music.playback.PlaybackController;

/**
 * Menu of a library row: add_to puts the row's songs at the end of the playing queue.
 */
public final class TrackMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final TrackListAdapter.TrackViewHolder holder;
    public final ListItem item;

    public TrackMenuItemListener(TrackListAdapter.TrackViewHolder holder, ListItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.add_to) {
            PlaybackController.addToQueue(item.getSongs(holder.adapter.context));
            return true;
        }
        // Other ids return false, so the click is reported as not handled here.
        return false;
    }
}
