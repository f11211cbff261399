/*
 * Shows the songs of one MediaStore playlist, which arrives as a Parcelable extra under
 * "playList". onCreate binds the title, list and empty views and the back button. onResume then
 * queries the playlist's members each time the screen comes to the front, and rebuilds songs and
 * the adapter from the result. Taps from the list come back through handleItemAction, which either
 * opens the per-song menu or hands the song at that position to returnSong.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Activity;

import app.clicks2.BackClickListener;
import app.clicks2.SongMenuListener;

import app.media.SongListAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cynevex.djmixerplayer.remixsong.bassbooster.R;

import app.playback.EdgeToEdgeHelper;


import model.Playlist;
import model.PlaylistTrack;
import model.Song;

import java.util.ArrayList;
import java.util.Objects;

public class PlaylistDetailsActivity extends BaseActivity {
    public TextView titleView;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public Playlist playlist;
    /**
     * Replaced as a whole by loadPlaylistSongs. Positions passed to handleItemAction index into
     * this list, so they match the adapter only while both come from the same load.
     */
    public ArrayList<Song> songs = new ArrayList();

    /**
     * An action of "more" opens the item menu anchored at the tapped view. Any other string,
     * including an empty one, selects the song. position must lie within songs, or get throws
     * IndexOutOfBoundsException.
     */
    public final void handleItemAction(View view, String action, int position) {

        if (action.equals("more")) {
            PopupMenu popupMenu = new PopupMenu(new ContextThemeWrapper(this, R.style.PopupMen), view);
            popupMenu.getMenuInflater().inflate(R.menu.menu_item, popupMenu.getMenu());
            popupMenu.show();

            popupMenu.setOnMenuItemClickListener(new SongMenuListener(PlaylistDetailsActivity.this, position));
        } else {
            returnSong(this, this.songs.get(position));
        }
    }

    @SuppressLint("WrongConstant")
    public final void loadPlaylistSongs() {
        Context applicationContext = getApplicationContext();
        // Requires playlist to be non-null; onCreate leaves it null when the extra holds no
        // playlist.
        long playlistId = this.playlist.id;
            ArrayList arrayList = new ArrayList();
            Cursor cursor = null;
        try {
            // Rows are limited to music entries with a non-empty title and sorted by play_order. A
            // SecurityException, such as when storage permission is not granted, is swallowed and
            // leaves cursor null, which falls through to an empty list.
            cursor = applicationContext.getContentResolver().query(MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId), new String[]{"audio_id", "title", "track", "year", "duration", "_data", "date_modified", "album_id", "album", "artist_id", "artist", "_id"}, "is_music=1 AND title != ''", null, "play_order");
        } catch (SecurityException unused) {
        }

        if (cursor == null || !cursor.moveToFirst()) {
            if (cursor != null) {
                cursor.close();
            }
        } else {
            do {
                // Indices follow the projection order: 0 is audio_id and 11 is the member row's
                // _id, with the playlist id inserted just before it.
                arrayList.add(new PlaylistTrack(cursor.getLong(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3), cursor.getLong(4), cursor.getString(5), cursor.getInt(6), cursor.getLong(7), cursor.getString(8), cursor.getLong(9), cursor.getString(10), playlistId, cursor.getLong(11)));
            } while (cursor.moveToNext());
            cursor.close();
        }
        this.songs = arrayList;
        this.emptyView.setVisibility(this.songs.size() > 0 ? View.GONE : View.VISIBLE);
        boolean hasSongs = this.songs.size() > 0;
        // The list and the empty view are always shown opposite each other.
        this.recyclerView.setVisibility(hasSongs ? View.VISIBLE : View.GONE);


        // With no songs the adapter is left untouched, so only the visibility of the two views
        // changes.
        if (this.songs.size() > 0) {
            this.recyclerView.setHasFixedSize(true);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            this.recyclerView.setAdapter(new SongListAdapter(this, this.songs, "playlist"));
        }
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_playlist_details);
        EdgeToEdgeHelper.enableEdgeToEdge(this);
        this.titleView = (TextView) findViewById(R.id.title);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.emptyView = (TextView) findViewById(R.id.empty);
        Bundle extras = getIntent().getExtras();
        // Throws NullPointerException when the activity is started without any extras.
        Objects.requireNonNull(extras);
        this.playlist = (Playlist) extras.getParcelable("playList");
        Playlist playlist = this.playlist;
        if (playlist != null) {
            this.titleView.setText(playlist.name);
        }
        findViewById(R.id.back).setOnClickListener(new BackClickListener(PlaylistDetailsActivity.this));
    }

    @Override
    public final void onResume() {
        // Reloading on every resume picks up membership changes made while this screen was in the
        // background.
        loadPlaylistSongs();
        super.onResume();
    }
}
