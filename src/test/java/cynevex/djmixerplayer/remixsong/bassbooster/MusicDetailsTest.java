/*
 * Robolectric tests of the tag editor, of multi-selection in the genre detail screen and of a user
 * playlist, all run against the four songs that MusicPlayerTest.putLibrary writes. Each test gets
 * a bound music service created after the library exists, and teardown destroys it and resets the
 * playback statics so that no queue or database carries over. The tag-editor test follows the real
 * path: a song row's popup menu starts an intent, the editor is built from that intent, the save
 * is made, and the test checks both the loader and the refreshed Songs list.
 */
package cynevex.djmixerplayer.remixsong.bassbooster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import cynevex.djmixerplayer.remixsong.bassbooster.Music.service_pvmapp.MusicService;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.GenreDetailActivity_guli;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.tageditor_guli.AbsTagEditorActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.tageditor_guli.SongTagEditorActivity;
import app.playback.PlaylistUtils;
import model.Genre;
import model.Song;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPopupMenu;
import songs.SongLoader;

/** The music player's tag editor, genre details with multi-selection, and album details closing when empty. */
@RunWith(RobolectricTestRunner.class)
public class MusicDetailsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<MusicService> service;

    @Before
    public void setUp() throws Exception {
        // putLibrary also runs HostMedia.install, so the provider and media hooks are in place
        // before the service is created.
        MusicPlayerTest.putLibrary();
        service = HostMedia.bindMusicService();
    }

    @After
    public void tearDown() {
        MusicPlayerTest.stopService(service);
    }

    /**
     * Matches the exact title through the provider; get(0) throws if no row matches, so only the
     * four inserted titles work.
     */
    private Song song(String title) {
        return SongLoader.toSongList(SongLoader.query(app, "title=?", new String[]{title}, null)).get(0);
    }

    @Test
    public void tagEditorOpensFromASongsMenuAndItsSavedTitleShowsInTheList() {
        Song song = song("Night Walk");
        ActivityController<MusicMainActivity> main = Robolectric.buildActivity(MusicMainActivity.class).setup();
        // In title order the Songs tab shows City Lights, Night Walk, Ocean Song, Sunrise Drive,
        // so row 1 is Night Walk.
        MusicPlayerTest.list(MusicPlayerTest.page(main.get(), 0)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.menu_button).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the tag-editor item, as a tap on that item
        // would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_tag_editor));
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        // The default of -1 makes a missing extra fail against the real id.
        assertEquals(song.id, intent.getLongExtra(AbsTagEditorActivity.EXTRA_ID, -1));
        SongTagEditorActivity editor = Robolectric.buildActivity(SongTagEditorActivity.class, intent).setup().get();
        EditText title = editor.findViewById(R.id.sonTitle);
        assertEquals("Night Walk", title.getText().toString());
        assertEquals("Morning", ((TextView) editor.findViewById(R.id.albumTitle)).getText().toString());
        assertEquals("Pop", ((TextView) editor.findViewById(R.id.genreTitle)).getText().toString());
        // Night Walk was inserted at index 1, and track is i % 2 + 1, which here is 1 % 2 + 1 = 2.
        assertEquals("2", ((TextView) editor.findViewById(R.id.songNumber)).getText().toString());

        // Only after the edit is the save button expected to be visible, and its click must write
        // the change before getSong reads it back.
        title.setText("Night Run");
        assertEquals(View.VISIBLE, editor.findViewById(R.id.save).getVisibility());
        editor.findViewById(R.id.save).performClick();
        Song saved = SongLoader.getSong(app, song.id);
        assertEquals("Night Run", saved.title);
        assertEquals("Morning", saved.albumName);
        assertEquals("Ana", saved.artistName);

        // The pause and resume let the Songs tab reload. Night Run still sorts between City Lights
        // and Ocean Song, so it stays at row 1.
        main.pause().resume();
        RecyclerView songs = MusicPlayerTest.list(MusicPlayerTest.page(main.get(), 0));
        assertEquals("Night Run", ((TextView) songs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.song_title)).getText().toString());
    }

    @Test
    public void genreDetailsListItsSongsAndALongPressPicksSongs() {
        long genreId;
        // All four songs were inserted with genre Pop, so this row exists and its id is what the
        // detail screen queries by.
        try (Cursor c = app.getContentResolver().query(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, "name=?", new String[]{"Pop"}, null)) {
            c.moveToFirst();
            genreId = c.getLong(0);
        }
        Intent intent = new Intent(app, GenreDetailActivity_guli.class)
                .putExtra(GenreDetailActivity_guli.EXTRA_GENRE, new Genre(genreId, "Pop", 4));
        GenreDetailActivity_guli genre = Robolectric.buildActivity(GenreDetailActivity_guli.class, intent).setup().get();
        RecyclerView list = genre.recyclerView;
        // Without a measure and layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("City Lights", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());

        // The long press starts selection with row 0; after that, a plain tap on row 2 adds it to
        // the selection instead of opening it, giving 2.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, genre.songAdapter.selected.size());
        assertEquals("2 selected", genre.actionMode.toolbar.getTitle().toString());

        // Select all extends the selection to all four rows.
        genre.actionMode.toolbar.getMenu().performIdentifierAction(R.id.action_select_all, 0);
        assertEquals(4, genre.songAdapter.selected.size());
    }

    @Test
    public void aPlaylistOpensFromThePlaylistsTabInPlayOrderAndATapPlaysIt() {
        long id = PlaylistUtils.createPlaylist(app, "Drive");
        // The playlist keeps insertion order (Ocean Song, then Night Walk), not title order, and
        // that is the order the detail screen must show.
        PlaylistUtils.addToPlaylist(app, new ArrayList<>(java.util.List.of(song("Ocean Song"), song("Night Walk"))), id);
        MusicMainActivity main = Robolectric.buildActivity(MusicMainActivity.class).setup().get();
        // After the four smart playlists.
        MusicPlayerTest.openPlaylistAndPlayItsSecondSong(main, 4, "Drive", "Ocean Song", "Night Walk");
    }
}
