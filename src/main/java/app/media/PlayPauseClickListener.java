/*
 * Sends a row's "play_pause" action to the owning screen, using the same mode dispatch as the
 * "more" listener. Detail modes cast the adapter's context to their activity, "songs" uses
 * itemListener, and unknown modes do nothing. After dispatch the whole list is always redrawn.
 */
package app.media;

import android.view.View;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.AlbumDetailsActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.ArtistDetailsActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.GenresDetailsActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.PlaylistDetailsActivity;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final SongListAdapter adapter;
    public final int position;

    public PlayPauseClickListener(SongListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        SongListAdapter songListAdapter = this.adapter;
        String mode = songListAdapter.mode;
        int position = this.position;
        switch (mode) {
            case "artist":
                ((ArtistDetailsActivity) songListAdapter.context).handleItemAction(view, "play_pause", position);
                break;
            case "genres":
                ((GenresDetailsActivity) songListAdapter.context).handleItemAction(view, "play_pause", position);
                break;
            case "album":
                ((AlbumDetailsActivity) songListAdapter.context).handleItemAction(view, "play_pause", position);
                break;
            case "songs":
                songListAdapter.itemListener.onItemClickListener(view, "play_pause", position);
                break;
            case "playlist":
                ((PlaylistDetailsActivity) songListAdapter.context).handleItemAction(view, "play_pause", position);
                break;
            default:
                break;
        }
        // Runs for every mode, including unknown ones, so each row is rebound after the toggle.
        songListAdapter.notifyDataSetChanged();
    }
}
