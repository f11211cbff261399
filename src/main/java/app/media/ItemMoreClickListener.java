/*
 * Sends a row's "more" action to whichever screen owns the song list. The adapter's mode string
 * picks the receiver. For "artist", "genres", "album" and "playlist" the adapter's context is cast
 * to the matching detail activity and its handleItemAction is called. "songs" goes to the
 * adapter's itemListener, and any other mode does nothing.
 */
package app.media;

import android.view.View;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.AlbumDetailsActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.ArtistDetailsActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.GenresDetailsActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.PlaylistDetailsActivity;

public final class ItemMoreClickListener implements View.OnClickListener {
    public final SongListAdapter adapter;
    public final int position;

    public ItemMoreClickListener(SongListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        SongListAdapter songListAdapter = this.adapter;
        String mode = songListAdapter.mode;
        int position = this.position;
        // Switching on a String throws NullPointerException if mode is null.
        switch (mode) {
            // Each detail-mode case casts the context, so a context that is not the activity for
            // that mode throws ClassCastException.
            case "artist":
                ((ArtistDetailsActivity) songListAdapter.context).handleItemAction(view, "more", position);
                break;
            case "genres":
                ((GenresDetailsActivity) songListAdapter.context).handleItemAction(view, "more", position);
                break;
            case "album":
                ((AlbumDetailsActivity) songListAdapter.context).handleItemAction(view, "more", position);
                break;
            case "songs":
                songListAdapter.itemListener.onItemClickListener(view, "more", position);
                break;
            case "playlist":
                ((PlaylistDetailsActivity) songListAdapter.context).handleItemAction(view, "more", position);
                break;
            default:
                break;
        }
    }
}
