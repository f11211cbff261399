/*
 * Robolectric tests of the library screen, playback through the service, the now-playing screen,
 * details, search and the queue. The class also holds static helpers that the other two test
 * classes call to build the four-song library, tear down the service, reach a laid-out tab list,
 * drive a playlist screen and poll background work. PlaybackController's service and its context
 * controllers, and the playback database, are static, so every test starts from putLibrary and
 * bindMusicService and ends with stopService. Rows are bound only after a measure and layout, and
 * posted work runs only when the main looper is idled, so the tests do both before they read
 * views.
 */
package cynevex.djmixerplayer.remixsong.bassbooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Collectors;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.player.AlbumsFragment;
import app.storage.PlaybackStateDatabase;
import app.player.MixerGlobals;
import app.ui.ComposeUtils;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.AlbumDetailsActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.service_pvmapp.MusicService;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.CurrentSongPlayer_Activity;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.PlaylistDetailActivity_guli;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.SearchActivity_guli;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.fragments.mainactivity.library_guli.LibraryFragment_guli;
import loaders.ArtistLoader;
import model.Album;
import model.Artist;
import model.Song;
import music.playback.PlaybackController;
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

/** The music player: library tabs, playback through the service, mini player, now playing, details, search. */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<MusicService> service;

    /** Four songs: two albums of two artists, all of one genre. */
    public static void putLibrary() throws Exception {
        // install runs first so that the provider exists to receive the inserts below.
        HostMedia.install();
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        String[][] songs = {{"Sunrise Drive", "Morning", "Ana"}, {"Night Walk", "Morning", "Ana"},
                {"City Lights", "Evening", "Ben"}, {"Ocean Song", "Evening", "Ben"}};
        for (int i = 0; i < songs.length; i++) {
            // Lengths run 3, 4, 5 and 6 seconds with pitches 300 to 600 Hz, so each song has its
            // own duration; the last is 3000 + 3 * 1000 ms at 600 Hz.
            File file = HostMedia.writeWav(new File(music, songs[i][0] + ".wav"), 3000 + i * 1000, 300 + i * 100);
            ContentValues values = new ContentValues();
            // _data holds the file path, which HostMedia.durationOf reads back from a content row
            // to measure the sound.
            values.put("_data", file.getPath());
            values.put("album", songs[i][1]);
            values.put("artist", songs[i][2]);
            values.put("genre", "Pop");
            // Tracks alternate 1, 2, so each album has a track 1 and a track 2: Sunrise Drive 1,
            // Night Walk 2, City Lights 1, Ocean Song 2.
            values.put("track", i % 2 + 1);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    @Before
    public void setUp() throws Exception {
        putLibrary();
        service = HostMedia.bindMusicService();
    }

    @After
    public void tearDown() {
        stopService(service);
    }

    /** Stops the bound service and forgets it and its queue, as a new start would find them. */
    static void stopService(ServiceController<MusicService> service) {
        // The service is destroyed before the statics are cleared. The playback database is closed
        // here, and bindMusicService sets its instance to null before the next test.
        service.destroy();
        PlaybackController.service = null;
        PlaybackController.contextControllers.clear();
        if (PlaybackStateDatabase.instance != null) {
            PlaybackStateDatabase.instance.close();
        }
    }

    /** Shows the music player's library tab at index and lays its page out. */
    static Fragment page(MusicMainActivity main, int index) {
        // The library fragment sits in fragment_container, and its pager holds the tab pages.
        LibraryFragment_guli library = (LibraryFragment_guli) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ((ViewPager) library.getView().findViewById(R.id.music_view_pager)).setCurrentItem(index);
        // Idling lets the pager create the page for the new item. The adapter keeps pages behind
        // references whose get() can return null if the page is not there.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = ((java.lang.ref.Reference<Fragment>) library.pagerAdapter.fragments.get(index)).get();
        // An exact 1080x1920 measure and layout bind the rows that fit on screen, which is what
        // list() callers read.
        page.getView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.getView().layout(0, 0, 1080, 1920);
        return page;
    }

    static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.rv);
    }

    /**
     * Works only for rows that are bound; an unbound position makes
     * findViewHolderForAdapterPosition return null.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void tapPlaysThroughServiceMiniPlayerTogglesAndScreensOpen() {
        MusicMainActivity main = Robolectric.buildActivity(MusicMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LibraryFragment_guli library = (LibraryFragment_guli) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        View root = library.getView();
        TabLayout tabs = root.findViewById(R.id.music_tabs);
        // The Songs tab comes first; the Playlists page used below is index 4.
        assertEquals(5, tabs.getTabCount());
        assertEquals("Songs", tabs.getTabAt(0).getText().toString());
        TextView miniTitle = root.findViewById(R.id.title);
        View playPause = root.findViewById(R.id.playPauseButton);

        // The Songs page is read without page(), so this relies on setup and the idle having
        // already laid out rows 0 to 2.
        RecyclerView songs = list(((java.lang.ref.Reference<Fragment>) library.pagerAdapter.fragments.get(0)).get());
        assertEquals(4, songs.getAdapter().getItemCount());
        assertEquals("City Lights", text(songs, 0, R.id.song_title));

        // Row 2 is Ocean Song; the tap queues all four songs and starts playing at that one.
        songs.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PlaybackController.isPlaying());
        assertEquals("Ocean Song", PlaybackController.getCurrentSong().title);
        assertEquals(4, PlaybackController.getQueue().size());
        assertEquals("Ocean Song", miniTitle.getText().toString());

        // The pause is checked after idling the looper; the resume is checked at once, so it must
        // take effect during the click.
        playPause.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PlaybackController.isPlaying());
        playPause.performClick();
        assertTrue(PlaybackController.isPlaying());

        root.findViewById(R.id.mini_player_image).performClick();
        // The tap only starts an intent; the screen is built from that intent to check what it
        // shows.
        Intent nowPlaying = shadowOf(main).getNextStartedActivity();
        assertEquals(CurrentSongPlayer_Activity.class.getName(), nowPlaying.getComponent().getClassName());
        CurrentSongPlayer_Activity player = Robolectric.buildActivity(CurrentSongPlayer_Activity.class, nowPlaying).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ocean Song", player.titleView.getText().toString());
        assertEquals("Ben", player.artistView.getText().toString());

        ((ViewPager) root.findViewById(R.id.music_view_pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        AlbumsFragment albums = (AlbumsFragment) ((java.lang.ref.Reference<Fragment>) library.pagerAdapter.fragments.get(1)).get();
        // Two albums, Morning and Evening, come from the four songs.
        assertEquals(2, albums.albums.size());
        albums.recyclerView.measure(0, 0);
        albums.recyclerView.layout(0, 0, 1000, 1000);
        albums.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(AlbumDetailsActivity.class.getName(), details.getComponent().getClassName());
        AlbumDetailsActivity album = Robolectric.buildActivity(AlbumDetailsActivity.class, details).setup().get();
        assertEquals(2, album.recyclerView.getAdapter().getItemCount());
        // The title is compared with the album of the first listed song, so the test holds
        // whichever album sorts first.
        assertEquals(album.songs.get(0).albumName, album.titleView.getText().toString());
    }

    @Test
    public void reopenedPlayerShowsThePlayingSongAndItsButtonPauses() {
        ActivityController<MusicMainActivity> first = Robolectric.buildActivity(MusicMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        LibraryFragment_guli library = (LibraryFragment_guli) first.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        list(((java.lang.ref.Reference<Fragment>) library.pagerAdapter.fragments.get(0)).get())
                .findViewHolderForAdapterPosition(1).itemView.performClick();
        first.get().onBackPressed();
        first.pause().stop().destroy();

        library = (LibraryFragment_guli) Robolectric.buildActivity(MusicMainActivity.class).setup().get()
                .getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        shadowOf(Looper.getMainLooper()).idle();
        // A fresh screen has to read the playing song from the service, because nothing from the
        // first screen remains.
        assertEquals("Night Walk", ((TextView) library.getView().findViewById(R.id.title)).getText().toString());
        assertEquals(1f, library.playPauseDrawable.progress, 0f);
        library.getView().findViewById(R.id.playPauseButton).performClick();
        assertFalse(PlaybackController.isPlaying());
    }

    @Test
    public void thePlaylistsTabListsTheSmartPlaylistsFirstAndTheHistoryPlaysNewestFirst() throws Exception {
        MusicMainActivity main = Robolectric.buildActivity(MusicMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Plays City Lights and then Ocean Song 5 ms apart, so History lists Ocean Song first.
        list(page(main, 0)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Thread.sleep(5);
        list(page(main, 0)).findViewHolderForAdapterPosition(2).itemView.performClick();

        RecyclerView playlists = page(main, 4).getView().findViewById(R.id.playlists_recycler);
        // Only the four smart playlists are listed, since this test creates none.
        assertEquals(4, playlists.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Last added", "History", "Top played", "All songs"), Arrays.asList(text(playlists, 0, R.id.playlist_title),
                text(playlists, 1, R.id.playlist_title), text(playlists, 2, R.id.playlist_title), text(playlists, 3, R.id.playlist_title)));
        playlists.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.menu_button).performClick();
        // Last added's menu hides its add_to item.
        assertFalse(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.add_to).isVisible());
        openPlaylistAndPlayItsSecondSong(main, 1, "History", "Ocean Song", "City Lights");
    }

    /** Taps the Playlists tab's row; its playlist screen lists the titles in order, and a tap on the second plays it. */
    static void openPlaylistAndPlayItsSecondSong(MusicMainActivity main, int row, String name, String... titles) {
        RecyclerView playlists = page(main, 4).getView().findViewById(R.id.playlists_recycler);
        // The tap only starts an intent; the detail screen is built from it, so the playlist's
        // name and order come through the extras.
        playlists.findViewHolderForAdapterPosition(row).itemView.performClick();
        PlaylistDetailActivity_guli playlist = Robolectric.buildActivity(PlaylistDetailActivity_guli.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(name, playlist.toolbar.getTitle().toString());
        assertEquals(Arrays.asList(titles), playlist.songAdapter.items.stream().map(song -> song.title).collect(Collectors.toList()));
        playlist.recyclerView.measure(0, 0);
        playlist.recyclerView.layout(0, 0, 1000, 1000);
        // Tapping row 1 plays the second title and queues the whole playlist, so the queue size is
        // titles.length.
        playlist.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(PlaybackController.isPlaying());
        assertEquals(titles[1], PlaybackController.getCurrentSong().title);
        assertEquals(titles.length, PlaybackController.getQueue().size());
    }

    @Test
    public void searchFindsATitleByAWordAndAnEmptySearchShowsNothing() {
        SearchActivity_guli search = Robolectric.buildActivity(SearchActivity_guli.class).setup().get();
        // "walk" matches only Night Walk, yet two items come back with the song at index 1, so
        // only that item is cast to Song.
        search.onQueryTextChange("walk");
        waitFor(() -> !search.adapter.items.isEmpty());
        assertEquals(2, search.adapter.items.size());
        assertEquals("Night Walk", ((Song) search.adapter.items.get(1)).title);

        // An empty query clears the results and shows the empty view.
        search.onQueryTextChange("");
        waitFor(() -> search.adapter.items.isEmpty());
        assertEquals(0, search.adapter.items.size());
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void queueRemovesEveryCopyOfASongAndPlaysNextAfterTheCurrentOne() {
        PlaybackController.service = service.get();
        // In title order, a is City Lights, b is Night Walk and c is Ocean Song.
        ArrayList<Song> all = songs.SongLoader.toSongList(songs.SongLoader.query(app, null, null, "title_key"));
        Song a = all.get(0), b = all.get(1), c = all.get(2);
        PlaybackController.playAt(0, new ArrayList<>(Arrays.asList(a, b, b, c)), false);
        // Both copies of b leave the playing queue and the original queue, giving a, c.
        PlaybackController.removeSong(b);
        assertEquals(Arrays.asList(a, c), PlaybackController.getQueue());
        assertEquals(Arrays.asList(a, c), service.get().originalPlayingQueue);

        // The song goes right after the current one, a at index 0, giving a, b, c.
        PlaybackController.playNext(new ArrayList<>(Arrays.asList(b)));
        assertEquals(Arrays.asList(a, b, c), PlaybackController.getQueue());
        // Removing the current song at 0 moves b to the front and makes it current.
        PlaybackController.removeFromQueue(0);
        assertEquals(b, PlaybackController.getCurrentSong());

        // The queue outlives the service.
        service.destroy();
        // Built directly rather than through bindMusicService, so PlaybackStateDatabase.instance
        // is not reset, and the new service's onCreate restores b, c.
        service = Robolectric.buildService(MusicService.class).create();
        assertEquals(Arrays.asList(b, c), service.get().playingQueue);
    }

    @Test
    public void songsGroupIntoAlbumsByAlbumAndAlbumsIntoArtistsByArtist() {
        ArrayList<Song> all = songs.SongLoader.toSongList(songs.SongLoader.query(app, null, null, "title_key"));
        // Albums come out Evening before Morning, and Evening holds City Lights and Ocean Song.
        ArrayList<Album> albums = ComposeUtils.groupByAlbum(all);
        assertEquals(2, albums.size());
        assertEquals("Evening", albums.get(0).getInfo().title);
        assertEquals(2, albums.get(0).songs.size());
        assertEquals("Morning", albums.get(1).getInfo().title);

        ArrayList<Artist> artists = ArtistLoader.splitIntoArtists(albums);
        assertEquals(2, artists.size());
        assertEquals("Ben", artists.get(0).getName());
        // Ben has one album, Evening, with its two songs.
        assertEquals("1 Album \u2022 2 Songs", util.DurationFormatter.artistSummary(artists.get(0)));
    }

    /** The search loads in the background and delivers on the main thread. */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        // Polls up to 200 times, about 2 seconds, sleeping 10 ms and then idling the main looper
        // so delivered results run. On timeout or interrupt it returns without failing, and the
        // caller's assertion reports the failure.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
