/*
 * Handles a popup menu choice for the song at a fixed position in the artist details screen's song
 * list; only the send-to item acts, passing that song to the shared send helper.
 */
package app.clicks2;

import android.view.MenuItem;
import android.widget.PopupMenu;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.ArtistDetailsActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.BaseActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.R;

public final class ArtistMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final ArtistDetailsActivity activity;
    public final int position;

    public ArtistMenuItemListener(ArtistDetailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Every item returns true, including ones that are ignored, so the click counts as
        // consumed.
        if (item.getItemId() != R.id.action_send_to) {
            return true;
        }
        BaseActivity.sendSong(activity, activity.songs.get(position));
        return true;
    }
}
