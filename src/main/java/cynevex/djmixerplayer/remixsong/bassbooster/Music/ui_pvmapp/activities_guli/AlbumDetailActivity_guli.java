package cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.base_guli.AbsSlidingMusicPanelActivity_guli;
import model.Album;
import songs.SongLoader;

/**
 * One album's songs; the album id comes in the "extra_album_id" extra.
 */
public class AlbumDetailActivity_guli extends AbsSlidingMusicPanelActivity_guli {
    public static final String EXTRA_ALBUM_ID = "extra_album_id";

    /** Null until loaded. */
    public Album album;

    @Override
    public View getMainContentView() {
        return new FrameLayout(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Album loaded = new Album();
        String albumId = String.valueOf(getIntent().getLongExtra(EXTRA_ALBUM_ID, -1));
        loaded.songs.addAll(SongLoader.toSongList(SongLoader.query(this, "album_id=?", new String[]{albumId}, "track")));
        album = loaded;
    }
}
