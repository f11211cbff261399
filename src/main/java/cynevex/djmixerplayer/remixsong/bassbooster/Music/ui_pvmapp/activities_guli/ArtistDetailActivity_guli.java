/*
 * Shows one artist's songs in a RecyclerView that the base class installs as the screen. onCreate
 * wires an adapter to the final songs list while it is still empty. reload then fills that same
 * list from a MediaStore query by the intent's artist id, sorted by title key, and tells the
 * adapter. reload can run again later; it refills the list in place rather than making a new one.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.actions.ArtistEmptyObserver;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.Adapter_pvmapp.SongAdapter_guli;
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
    public RecyclerView recyclerView;
    /** The artist's songs; the screen closes when the list empties. */
    public SongAdapter_guli songAdapter;

    @Override
    public View getMainContentView() {
        recyclerView = new RecyclerView(this);
        return recyclerView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must exist before reload runs, because reload ends with
        // songAdapter.notifyDataSetChanged.
        songAdapter = new SongAdapter_guli(this, songs, this);
        songAdapter.registerAdapterDataObserver(new ArtistEmptyObserver(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(songAdapter);
        reload();
    }

    /** Reads the artist's songs again from MediaStore. */
    public final void reload() {
        // A missing extra gives -1, which is passed on as the string "-1".
        String artistId = String.valueOf(getIntent().getLongExtra(EXTRA_ARTIST_ID, -1));
        // Clearing first keeps a second reload from appending the songs twice.
        songs.clear();
        songs.addAll(SongLoader.toSongList(SongLoader.query(this, "artist_id=?", new String[]{artistId}, "title_key")));
        songAdapter.notifyDataSetChanged();
    }

    /** Told how far the header is moved by the scroll. */
    public interface OffsetListener {
        void onOffsetChanged(int offset);
    }
}
