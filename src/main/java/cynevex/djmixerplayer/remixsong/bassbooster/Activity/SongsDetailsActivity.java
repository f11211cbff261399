/*
 * Base for screens that list one group's songs. onCreate asks the subclass for the songs, the
 * header, the row mode and the back handler, then shows either the list or the empty text. Row
 * actions arrive at handleItemAction, which opens the subclass's popup for "more", hands the song
 * back when isPicking is true, and otherwise starts the whole list playing at that row.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Activity;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.media.SongListAdapter;
import app.playback.EdgeToEdgeHelper;
import cynevex.djmixerplayer.remixsong.bassbooster.R;
import model.Song;
import music.playback.PlaybackController;

/**
 * The songs of one album, artist or genre. A tapped song goes back to the track picker when it
 * opened this screen, and plays through the music service otherwise.
 */
public abstract class SongsDetailsActivity extends BaseActivity {
    public TextView titleView;
    public RecyclerView recyclerView;
    public TextView emptyView;
    /**
     * Replaced in onCreate by whatever loadSongs returns, and that same list object goes to the
     * adapter and to playAt, so a row's position indexes it directly.
     */
    public ArrayList<Song> songs = new ArrayList<>();

    /** The adapter mode that picks the row subtitle ("album", "artist", "genres"). */
    public abstract String getMode();

    /** Reads the songs from MediaStore. */
    public abstract ArrayList<Song> loadSongs();

    /** The header text. */
    public abstract String getHeader();

    /** Handles the row popup of the song at position. */
    public abstract PopupMenu.OnMenuItemClickListener menuListener(int position);

    /** The header's back button. */
    public abstract View.OnClickListener backListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist_details);
        EdgeToEdgeHelper.enableEdgeToEdge(this);
        titleView = findViewById(R.id.title);
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.empty);
        // backListener is called once here, before loadSongs, so a subclass cannot rely on songs
        // when building it.
        findViewById(R.id.back).setOnClickListener(backListener());
        // loadSongs must not return null, because isEmpty is called on the result next.
        songs = loadSongs();
        titleView.setText(getHeader());
        // Exactly one of the empty text and the list is visible: with zero songs only the empty
        // text shows.
        emptyView.setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(songs.isEmpty() ? View.GONE : View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new SongListAdapter(this, songs, getMode()));
    }

    /** "more" opens the row's popup; any other action picks the song. */
    public final void handleItemAction(View view, String action, int position) {
        if (action.equals("more")) {
            // The popup is themed with PopupMen, and menuListener gets the position so the
            // subclass acts on the row that was tapped.
            PopupMenu popupMenu = new PopupMenu(new ContextThemeWrapper(this, R.style.PopupMen), view);
            popupMenu.getMenuInflater().inflate(R.menu.menu_item, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(menuListener(position));
            popupMenu.show();
        } else if (isPicking(this)) {
            returnSong(this, songs.get(position));
        } else {
            // The whole list goes to playAt with the tapped index, so playback can continue
            // through the rest of it.
            PlaybackController.playAt(position, songs, true);
        }
    }
}
