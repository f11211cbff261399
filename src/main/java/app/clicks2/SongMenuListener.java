/*
 * Popup menu listener for a playlist song row. It is bound to one position and only acts on the
 * Send to item.
 */
package app.clicks2;

import android.view.MenuItem;
import android.widget.PopupMenu;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.BaseActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.PlaylistDetailsActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.R;

/**
 * The playlist song popup: Send to shares the song at the bound position.
 */
public final class SongMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final PlaylistDetailsActivity activity;
    public final int position;

    public SongMenuListener(PlaylistDetailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_send_to) {
            // The position is read from activity.songs at click time. The list must still hold
            // that index, or get throws IndexOutOfBoundsException.
            BaseActivity.sendSong(activity, activity.songs.get(position));
        }
        // Every item counts as handled, including those this listener ignores.
        return true;
    }
}
