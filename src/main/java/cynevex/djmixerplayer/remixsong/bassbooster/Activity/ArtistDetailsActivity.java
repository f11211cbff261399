/*
 * Fills the shared song-details screen for one artist. loadSongs queries songs whose artist_id
 * equals the artistId extra, sorted by ArtistLoader's order, and the header is the first song's
 * artist name, or empty when none match. Back and row-menu clicks go to ArtistBackClickListener
 * and ArtistMenuItemListener, the latter given the tapped row's position.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Activity;

import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;

import app.clicks2.ArtistMenuItemListener;
import loaders.ArtistLoader;
import app.clicks2.ArtistBackClickListener;
import model.Song;
import songs.SongLoader;

/**
 * The songs of the artist given by the "artistId" extra, album by album.
 */
public class ArtistDetailsActivity extends SongsDetailsActivity {

    @Override
    public String getMode() {
        return "artist";
    }

    @Override
    public ArrayList<Song> loadSongs() {
        // A missing extra becomes the string "-1" and is still queried.
        String artistId = String.valueOf(getIntent().getLongExtra("artistId", -1));
        return SongLoader.toSongList(SongLoader.query(this, "artist_id=?", new String[]{artistId},
                ArtistLoader.getSortOrder(this)));
    }

    @Override
    public String getHeader() {
        return songs.isEmpty() ? "" : songs.get(0).artistName;
    }

    @Override
    public View.OnClickListener backListener() {
        return new ArtistBackClickListener(this);
    }

    @Override
    public PopupMenu.OnMenuItemClickListener menuListener(int position) {
        return new ArtistMenuItemListener(this, position);
    }
}
