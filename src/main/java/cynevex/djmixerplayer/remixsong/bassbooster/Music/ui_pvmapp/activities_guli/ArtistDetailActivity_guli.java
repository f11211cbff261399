package cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.base_guli.AbsSlidingMusicPanelActivity_guli;
import model.Song;
import songs.SongLoader;

/**
 * One artist's songs; the artist id comes in the "extra_artist_id" extra.
 */
public class ArtistDetailActivity_guli extends AbsSlidingMusicPanelActivity_guli {
    public static final String EXTRA_ARTIST_ID = "extra_artist_id";

    public final ArrayList<Song> songs = new ArrayList<>();
    /** How far the list is scrolled, in pixels. */
    public int scrollOffset;
    public OffsetListener offsetListener;

    @Override
    public View getMainContentView() {
        return new FrameLayout(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reload();
    }

    /** Reads the artist's songs again from MediaStore. */
    public final void reload() {
        String artistId = String.valueOf(getIntent().getLongExtra(EXTRA_ARTIST_ID, -1));
        songs.clear();
        songs.addAll(SongLoader.toSongList(SongLoader.query(this, "artist_id=?", new String[]{artistId}, "title_key")));
    }

    /** Told how far the header is moved by the scroll. */
    public interface OffsetListener {
        void onOffsetChanged(int offset);
    }
}
