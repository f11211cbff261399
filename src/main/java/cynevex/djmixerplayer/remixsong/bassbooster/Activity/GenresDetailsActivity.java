/*
 * Fills the shared song-details screen for one genre: every override reads the parcelled genre
 * back from the launching intent, so the loader gets its id, the header shows its name, and back
 * and row-menu clicks go to genre-specific listeners built around this activity.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Activity;

import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;

import app.clicks2.GenreMenuItemListener;
import app.mediastore.GenreLoader;
import app.clicks2.GenreBackClickListener;
import model.Genre;
import model.Song;

/**
 * The songs of the genre given whole in the "genres" extra.
 */
public class GenresDetailsActivity extends SongsDetailsActivity {

    public Genre genre() {
        // Read from the intent on every call rather than cached, so without a "genres" extra
        // loadSongs and getHeader fail on the field access.
        return getIntent().getParcelableExtra("genres");
    }

    @Override
    public String getMode() {
        return "genres";
    }

    @Override
    public ArrayList<Song> loadSongs() {
        return GenreLoader.getSongsForGenre(this, genre().id);
    }

    @Override
    public String getHeader() {
        return genre().name;
    }

    @Override
    public View.OnClickListener backListener() {
        return new GenreBackClickListener(this);
    }

    @Override
    public PopupMenu.OnMenuItemClickListener menuListener(int position) {
        // position is the tapped row, handed on unchanged to the menu listener.
        return new GenreMenuItemListener(this, position);
    }
}
