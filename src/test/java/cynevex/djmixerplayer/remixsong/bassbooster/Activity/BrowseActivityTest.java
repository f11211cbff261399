/*
 * Robolectric tests for BrowseActivity, a track picker that returns the chosen song to its caller.
 * The result carries the extras selected_music_path, selected_music_name and selected_music_album.
 * setUp seeds the library through MusicPlayerTest.putLibrary, builds the activity and idles the
 * main looper so the MainPagerFragment exists. page() switches the pager and returns the matching
 * child fragment after a forced layout. Detail and search screens are built from the intents that
 * the picker started for a result, and their results are checked the same way. Dialog helpers
 * drive popup menus and name dialogs, then idle the looper so posted work finishes before the
 * assertions.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.mediastore.PlaylistLoader;
import app.media.MainPagerFragment;
import app.player.AlbumsFragment;
import app.player.MixerGlobals;
import app.player.PlaylistsFragment;
import cynevex.djmixerplayer.remixsong.bassbooster.HostMedia;
import cynevex.djmixerplayer.remixsong.bassbooster.MusicPlayerTest;
import cynevex.djmixerplayer.remixsong.bassbooster.R;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.SearchActivity_guli;
import model.Song;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The track picker: library pages, details, playlists; a picked track goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class BrowseActivityTest {
    /**
     * The picker under test, rebuilt for every test.
     */
    private BrowseActivity browse;
    /**
     * The first fragment the picker hosts, which owns the page pager and the library search
     * button.
     */
    private MainPagerFragment library;

    @Before
    public void setUp() throws Exception {
        MusicPlayerTest.putLibrary();
        browse = Robolectric.buildActivity(BrowseActivity.class).setup().get();
        // Idling runs the posted fragment transactions; without it getFragments() may still be
        // empty.
        shadowOf(Looper.getMainLooper()).idle();
        library = (MainPagerFragment) browse.getSupportFragmentManager().getFragments().get(0);
    }

    private <T extends Fragment> T page(int index) {
        library.pager.setCurrentItem(index);
        // The pager creates page fragments through posted work, so the looper is idled before the
        // child fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : library.getChildFragmentManager().getFragments()) {
            // The index maps to a class: 0 is playlists, 1 is MixerGlobals (the song list) and 2
            // is albums. Index 3 or more falls outside this array and throws.
            if (fragment.getClass() == new Class<?>[]{PlaylistsFragment.class, MixerGlobals.class, AlbumsFragment.class}[index]) {
                View root = fragment.getView();
                // Laying out the page root at a fixed size makes its list bind rows, so row() can
                // find view holders.
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 1080, 1920);
                // The cast to the caller's type is unchecked; a wrong type only fails where the
                // result is used.
                return (T) fragment;
            }
        }
        // No child fragment of the expected class was attached for that page.
        throw new AssertionError("page " + index + " not made");
    }

    private static View row(RecyclerView list, int position) {
        // This returns null, and so throws here, unless the list was laid out after its data
        // changed.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aTappedSongGoesBackToTheCaller() {
        // The tab layout has four tabs, but page() reaches only the first three.
        assertEquals(4, browse.tabLayout.getTabCount());
        MixerGlobals songs = page(1);
        assertEquals(4, songs.recyclerView.getAdapter().getItemCount());
        // Tapping a song row finishes the picker with RESULT_OK instead of playing the song.
        row(songs.recyclerView, 1).performClick();

        assertTrue(browse.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(browse).getResultCode());
        Intent result = shadowOf(browse).getResultIntent();
        assertTrue(result.getStringExtra("selected_music_path").endsWith("Night Walk.wav"));
        assertEquals("Night Walk", result.getStringExtra("selected_music_name"));
        // The album extra is the MediaStore album art URI for the song's albumId, in the same form
        // as DurationFormatter.albumArtUri builds.
        assertEquals("content://media/external/audio/albumart/" + songs.songs.get(1).albumId,
                result.getStringExtra("selected_music_album"));
    }

    @Test
    public void albumsGroupByAlbumAndTheirDetailsListTheAlbumsSongs() {
        AlbumsFragment albums = page(2);
        // The four seeded songs fall into two albums, and row 1 is the one named Morning.
        assertEquals(2, albums.recyclerView.getAdapter().getItemCount());
        row(albums.recyclerView, 1).performClick();
        // Album details open for a result, so the tapped song can travel back through the picker.
        Intent details = shadowOf(browse).getNextStartedActivityForResult().intent;
        AlbumDetailsActivity album = Robolectric.buildActivity(AlbumDetailsActivity.class, details).setup().get();
        assertEquals("Morning", album.titleView.getText().toString());
        assertEquals(2, album.songs.size());
        for (model.Song song : album.songs) {
            assertEquals("Morning", song.albumName);
        }
    }

    @Test
    public void aPlaylistIsCreatedOnceByNameAndDeleted() {
        PlaylistsFragment playlists = page(0);
        createPlaylist(playlists, "Road trip");
        assertEquals(1, PlaylistLoader.getPlaylists(browse).size());
        assertEquals("Road trip", ((TextView) row(playlists.recyclerView, 0).findViewById(R.id.playlist_title)).getText().toString());

        // A duplicate name is refused with a toast, but the dialog stays open, so the test
        // dismisses it itself.
        Dialog dialog = createPlaylist(playlists, "Road trip");
        assertEquals("A playlist named Road trip already exists", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(1, PlaylistLoader.getPlaylists(browse).size());
        dialog.dismiss();

        // Measuring with a zero (UNSPECIFIED) spec and then laying out makes the list bind rows
        // for the newly created playlist.
        playlists.recyclerView.measure(0, 0);
        playlists.recyclerView.layout(0, 0, 1080, 1920);
        row(playlists.recyclerView, 0).findViewById(R.id.menu_button).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the delete item, and the confirm dialog's
        // yes button completes the deletion.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_yes).performClick();
        assertTrue(PlaylistLoader.getPlaylists(browse).isEmpty());
    }

    @Test
    public void searchFromTheLibraryFindsASongByAWordAndHandsItBack() {
        library.getView().findViewById(R.id.library_search).performClick();
        // The library search starts SearchActivity_guli for a result.
        Intent intent = shadowOf(browse).getNextStartedActivityForResult().intent;
        assertEquals(SearchActivity_guli.class.getName(), intent.getComponent().getClassName());
        // The music service is bound before the search screen is built, and the calling activity
        // is set so that the search can return its result to the picker.
        HostMedia.bindMusicService();
        SearchActivity_guli search = Robolectric.buildActivity(SearchActivity_guli.class, intent).setup().get();
        shadowOf(search).setCallingActivity(new ComponentName(browse, BrowseActivity.class));
        search.onQueryTextChange("ocean");
        SearchActivity_guli found = search;
        // Search results arrive asynchronously, so the test waits until the adapter holds items.
        // Results can mix kinds: another test finds an Album among them, and here item 1 is
        // checked as the song.
        MusicPlayerTest.waitFor(() -> !found.adapter.items.isEmpty());
        assertEquals("Ocean Song", ((Song) search.adapter.items.get(1)).title);

        // On a picker's search, the "play_pause" action hands the song back as the result and
        // finishes the activity.
        search.onLibraryItemAction(null, "play_pause", 1);
        assertEquals("Ocean Song", shadowOf(search).getResultIntent().getStringExtra("selected_music_name"));
        assertTrue(search.isFinishing());
    }

    @Test
    public void aSongGoesIntoANewPlaylistOnceByNameAndThePlaylistIsRenamed() {
        MixerGlobals songs = page(1);
        inputDialog(songs.recyclerView, 1, R.id.action_add_to_playlist, "Road trip");
        ArrayList<model.Playlist> lists = PlaylistLoader.getPlaylists(browse);
        assertEquals(1, lists.size());
        // The members of the new playlist are read straight from MediaStore by its id, fetching
        // only the title column.
        Cursor members = browse.getContentResolver().query(MediaStore.Audio.Playlists.Members.getContentUri("external",
                lists.get(0).id), new String[]{"title"}, null, null, null);
        assertTrue(members.moveToFirst());
        assertEquals(1, members.getCount());
        assertEquals("Night Walk", members.getString(0));
        members.close();

        // Adding to a new playlist with an existing name gives the same toast and leaves the
        // playlist count at one.
        inputDialog(songs.recyclerView, 1, R.id.action_add_to_playlist, "Road trip");
        assertEquals("A playlist named Road trip already exists", ShadowToast.getTextOfLatestToast());
        assertEquals(1, PlaylistLoader.getPlaylists(browse).size());

        PlaylistsFragment playlists = page(0);
        row(playlists.recyclerView, 0).performClick();
        Intent details = shadowOf(browse).getNextStartedActivityForResult().intent;
        PlaylistDetailsActivity playlist = Robolectric.buildActivity(PlaylistDetailsActivity.class, details).setup().get();
        playlist.recyclerView.measure(0, 0);
        playlist.recyclerView.layout(0, 0, 1080, 1920);
        // A row tap inside playlist details returns that song as the result, as the song list
        // does.
        row(playlist.recyclerView, 0).performClick();
        assertEquals("Night Walk", shadowOf(playlist).getResultIntent().getStringExtra("selected_music_name"));

        // A blank, whitespace-only name keeps the rename dialog open and leaves the stored name
        // unchanged.
        assertTrue(inputDialog(playlists.recyclerView, 0, R.id.action_rename, "  ").isShowing());
        assertEquals("Road trip", PlaylistLoader.getPlaylists(browse).get(0).name);
        inputDialog(playlists.recyclerView, 0, R.id.action_rename, "Summer");
        assertEquals("Summer", PlaylistLoader.getPlaylists(browse).get(0).name);
    }

    @Test
    public void anAlbumFoundBySearchHandsItsTappedSongBack() {
        library.getView().findViewById(R.id.library_search).performClick();
        Intent intent = shadowOf(browse).getNextStartedActivityForResult().intent;
        HostMedia.bindMusicService();
        SearchActivity_guli search = Robolectric.buildActivity(SearchActivity_guli.class, intent).setup().get();
        shadowOf(search).setCallingActivity(new ComponentName(browse, BrowseActivity.class));
        search.onQueryTextChange("morning");
        // The wait lasts until an Album item appears, so the loop below always finds one before it
        // runs off the list.
        MusicPlayerTest.waitFor(() -> search.adapter.items.stream().anyMatch(item -> item instanceof model.Album));
        RecyclerView list = search.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        int albumRow = 0;
        while (!(search.adapter.items.get(albumRow) instanceof model.Album)) albumRow++;
        row(list, albumRow).performClick();

        Intent details = shadowOf(search).getNextStartedActivityForResult().intent;
        AlbumDetailsActivity album = Robolectric.buildActivity(AlbumDetailsActivity.class, details).setup().get();
        shadowOf(album).setCallingActivity(new ComponentName(search, SearchActivity_guli.class));
        // The "tap" action on row 0 finishes the album screen with that song as its result.
        album.handleItemAction(null, "tap", 0);
        assertTrue(album.isFinishing());
        // receiveResult passes the album's result to the search screen, which then finishes with
        // the same song.
        shadowOf(search).receiveResult(details, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        assertTrue(search.isFinishing());
        assertEquals(album.songs.get(0).title, shadowOf(search).getResultIntent().getStringExtra("selected_music_name"));
    }

    /** Opens the row's menu, picks the item, types the name into the dialog it opens and confirms. */
    private static AlertDialog inputDialog(RecyclerView list, int position, int menuItem, String text) {
        // The list is laid out first so that the row exists and its menu button can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        row(list, position).findViewById(R.id.menu_button).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(menuItem));
        // Idling lets the menu action show its dialog before the dialog is looked up as the latest
        // one.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(android.R.id.input);
        name.setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after confirming runs posted work such as the toast and the list refresh. The
        // dialog is returned so that callers can check whether a rejected name kept it open.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * The create dialog is a custom layout with its own name field and create button, unlike the
     * AlertDialog that inputDialog uses.
     */
    private static Dialog createPlaylist(PlaylistsFragment playlists, String name) {
        playlists.getView().findViewById(R.id.create_playlist).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_playlist_name)).setText(name);
        dialog.findViewById(R.id.txt_create).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }
}
