/*
 * Fills the shared song-details screen for one album. loadSongs queries songs whose album_id
 * equals the intent's albumId extra, sorted by AlbumLoader's order, and the header is the first
 * song's album name, or empty when nothing matched. Back simply calls onBackPressed.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Activity;

import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;

import cynevex.djmixerplayer.remixsong.bassbooster.R;
import loaders.AlbumLoader;
import model.Song;
import songs.SongLoader;

/**
 * The songs of the album given by the "albumId" extra, in track order.
 */
public class AlbumDetailsActivity extends SongsDetailsActivity {

    @Override
    public String getMode() {
        return "album";
    }

    @Override
    public ArrayList<Song> loadSongs() {
        // A missing extra becomes the string "-1" and is still queried.
        String albumId = String.valueOf(getIntent().getLongExtra("albumId", -1));
        return SongLoader.toSongList(SongLoader.query(this, "album_id=?", new String[]{albumId},
                AlbumLoader.getSortOrder(this)));
    }

    @Override
    public String getHeader() {
        return songs.isEmpty() ? "" : songs.get(0).albumName;
    }

    @Override
    public View.OnClickListener backListener() {
        return v -> onBackPressed();
    }

    @Override
    public PopupMenu.OnMenuItemClickListener menuListener(int position) {
        return item -> {
            if (item.getItemId() == R.id.action_send_to) {
                sendSong(this, songs.get(position));
            }
            // Every item reports as handled, including ones with no action here.
            return true;
        };
    }
}
