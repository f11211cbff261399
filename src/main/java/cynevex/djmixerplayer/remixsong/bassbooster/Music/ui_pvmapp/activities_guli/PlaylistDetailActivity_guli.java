/*
 * Shows one playlist's songs in a RecyclerView under a toolbar titled with the playlist's name.
 * onCreate reads the playlist from the intent. It takes the songs from the smart playlist itself
 * or, for any other playlist, from loadSongs, which reads the playlist's member rows from
 * MediaStore. The item count then decides, once, which of the two panels is shown.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;

import app.model.items.AbsSmartPlaylist;
import butterknife.ButterKnife;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.Adapter_pvmapp.SongAdapter_guli;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.base_guli.AbsSlidingMusicPanelActivity_guli;
import cynevex.djmixerplayer.remixsong.bassbooster.R;
import model.Playlist;
import model.Song;
import songs.SongLoader;

/**
 * One MediaStore playlist's songs in play order, or a smart playlist's in its own order; the
 * playlist comes whole in the "extra_playlist" extra. An empty playlist shows the no-data panel
 * instead of the list.
 */
public class PlaylistDetailActivity_guli extends AbsSlidingMusicPanelActivity_guli {
    public static final String EXTRA_PLAYLIST = "extra_playlist";

    public RelativeLayout root_playlist;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public TextView empty;
    public SlidingUpPanelLayout slidingUpPanelLayout;
    public RelativeLayout native_small_playlist;
    public RelativeLayout nodata_relative;
    public RelativeLayout data_relative;
    public Playlist playlist;
    public SongAdapter_guli songAdapter;

    @Override
    public View getMainContentView() {
        return createContentView(R.layout.activity_playlist_detail_guli);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields from the layout the base onCreate has just set, so toolbar and the
        // panels exist from here on.
        ButterKnife.bind(this);
        playlist = getIntent().getParcelableExtra(EXTRA_PLAYLIST);
        toolbar.setTitle(playlist.name);
        // A smart playlist computes its own songs; any other playlist is looked up by its id in
        // MediaStore.
        songAdapter = new SongAdapter_guli(this, playlist instanceof AbsSmartPlaylist ? ((AbsSmartPlaylist) playlist).getSongs(this) : loadSongs(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(songAdapter);
        // Exactly one of the two panels is visible, chosen here from the first count and not
        // revisited.
        boolean none = songAdapter.getItemCount() == 0;
        nodata_relative.setVisibility(none ? View.VISIBLE : View.GONE);
        data_relative.setVisibility(none ? View.GONE : View.VISIBLE);
    }

    /** The members' songs in play order. */
    public final ArrayList<Song> loadSongs() {
        // Queries the external volume's members of this playlist, asking only for the audio id and
        // sorting by play order; try-with-resources closes the cursor on every path.
        try (Cursor cursor = getContentResolver().query(MediaStore.Audio.Playlists.Members.getContentUri("external", playlist.id),
                new String[]{MediaStore.Audio.Playlists.Members.AUDIO_ID}, null, null, MediaStore.Audio.Playlists.Members.PLAY_ORDER)) {
            // A null cursor yields an empty list, and try-with-resources skips closing a null
            // resource. The 0 is the position of AUDIO_ID, the only projected column.
            return cursor == null ? new ArrayList<>() : SongLoader.toSongList(SongLoader.loadSongs(this, cursor, 0));
        }
    }
}
