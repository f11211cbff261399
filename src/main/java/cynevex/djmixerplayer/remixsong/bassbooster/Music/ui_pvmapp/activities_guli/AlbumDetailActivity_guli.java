/*
 * Builds one album's song list and shows it in a RecyclerView that the base class installs as the
 * whole screen. The base onCreate calls getMainContentView, so recyclerView exists once
 * super.onCreate returns. Only after that does onCreate query the album's songs by the intent's
 * id, sorted by track, and wrap them in an Album. It then hands that album's song list to the
 * adapter. The query runs once, during creation.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.actions.AlbumEmptyObserver;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.Adapter_pvmapp.SongAdapter_guli;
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
    public RecyclerView recyclerView;
    /** The album's songs; the screen closes when the list empties. */
    public SongAdapter_guli songAdapter;
    /** How far the list is scrolled, in pixels. */
    public int scrollOffset;
    public OffsetTarget offsetTarget;

    @Override
    public View getMainContentView() {
        recyclerView = new RecyclerView(this);
        return recyclerView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: the base onCreate creates recyclerView through getMainContentView, and
        // setting its layout manager below would fail on a null field otherwise.
        super.onCreate(savedInstanceState);
        Album loaded = new Album();
        // A missing extra reads as -1, so the selection argument becomes the string "-1";
        // selection arguments are strings, hence the conversion.
        String albumId = String.valueOf(getIntent().getLongExtra(EXTRA_ALBUM_ID, -1));
        loaded.songs.addAll(SongLoader.toSongList(SongLoader.query(this, "album_id=?", new String[]{albumId}, "track")));
        // The album is assigned only after its songs are filled in, so album is either null or
        // complete.
        album = loaded;
        songAdapter = new SongAdapter_guli(this, loaded.songs, this);
        songAdapter.registerAdapterDataObserver(new AlbumEmptyObserver(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(songAdapter);
    }

    /** The header, moved with the scroll. */
    public interface OffsetTarget {
        void offsetBy(int offset);
    }
}
