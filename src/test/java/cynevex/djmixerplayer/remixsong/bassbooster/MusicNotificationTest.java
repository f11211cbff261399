/*
 * Tests the service's now-playing notification and the History, Top played and All songs playlists
 * that record what it plays. PlaybackController.service is pointed straight at the bound service,
 * so playback calls reach it without a bind. Songs load sorted by title key: indexes 0 to 3 are
 * City Lights, Night Walk, Ocean Song, Sunrise Drive. Teardown also tears down Glide, so its state
 * does not outlive the test.
 */
package cynevex.djmixerplayer.remixsong.bassbooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.database.DatabaseUtils;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.items.AllSongsPlaylist;
import app.model.items.RecentHistoryPlaylist;
import app.model.items.TopPlayedPlaylist;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.service_pvmapp.MusicService;
import database.HistoryStore;
import model.Song;
import music.playback.PlaybackController;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import songs.SongLoader;

/** The music service's now-playing notification, and the smart playlists fed by what it plays. */
@RunWith(RobolectricTestRunner.class)
public class MusicNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<MusicService> service;
    private ArrayList<Song> songs;

    @Before
    public void setUp() throws Exception {
        MusicPlayerTest.putLibrary();
        service = HostMedia.bindMusicService();
        // stopService sets this back to null after each test.
        PlaybackController.service = service.get();
        songs = SongLoader.toSongList(SongLoader.query(app, null, null, "title_key"));
    }

    @After
    public void tearDown() {
        MusicPlayerTest.stopService(service);
        Glide.tearDown();
    }

    /**
     * Tries posted notification id 1 first, then the service's last foreground notification; both
     * can be null until the service posts one.
     */
    private Notification posted() {
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        return n != null ? n : shadowOf(service.get()).getLastForegroundNotification();
    }

    private static List<String> titles(List<Song> list) {
        ArrayList<String> titles = new ArrayList<>();
        for (Song song : list) titles.add(song.title);
        return titles;
    }

    @Test
    public void playingPostsTheSongsNotificationAndItsToggleActionPauses() {
        // Index 2 is Ocean Song by Ben, so the title and text are checked against those.
        PlaybackController.playAt(2, songs, true);
        MusicPlayerTest.waitFor(() -> posted() != null);
        Notification notification = posted();
        assertEquals("Ocean Song", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Ben", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // Delivers action 1's saved intent straight to onStartCommand instead of sending the
        // PendingIntent; that action toggles playback to paused.
        service.get().onStartCommand(shadowOf(notification.actions[1].actionIntent).getSavedIntent(), 0, 1);
        assertFalse(PlaybackController.isPlaying());
        // The pause reposts the notification without the ongoing flag, which may take looper
        // turns, so waitFor polls until it appears.
        MusicPlayerTest.waitFor(() -> (posted().flags & Notification.FLAG_ONGOING_EVENT) == 0);
        assertEquals(0, posted().flags & Notification.FLAG_ONGOING_EVENT);
    }

    @Test
    public void historyListsTheLastPlayedFirstAndTopPlayedTheMostPlayed() throws Exception {
        // City Lights, Night Walk, Ocean Song, Sunrise Drive: City once, Night three times, Ocean twice, Ocean last.
        PlaybackController.playAt(0, songs, true);
        // Each play is 2 ms after the last, so no two are recorded at the same time and the
        // newest-first order has no ties.
        for (int index : new int[]{1, 1, 1, 2, 2}) {
            Thread.sleep(2);
            service.get().playSongAt(index);
        }
        assertEquals(Arrays.asList("Ocean Song", "Night Walk", "City Lights"), titles(new RecentHistoryPlaylist("History", 0).getSongs(app)));
        assertEquals(Arrays.asList("Night Walk", "Ocean Song", "City Lights"), titles(new TopPlayedPlaylist(app).getSongs(app)));
        // All songs ignores play counts and lists the whole library of four.
        assertEquals(4, new AllSongsPlaylist("All songs", 0).getSongs(app).size());

        // A song gone from the library leaves the history.
        assertTrue(new File(songs.get(1).data).delete());
        // Night Walk's file is gone, so it leaves History. The row count of 2 shows its
        // recent_history row was deleted, not just hidden.
        assertEquals(Arrays.asList("Ocean Song", "City Lights"), titles(new RecentHistoryPlaylist("History", 0).getSongs(app)));
        assertEquals(2, DatabaseUtils.queryNumEntries(HistoryStore.getInstance(app).getReadableDatabase(), "recent_history"));
    }
}
