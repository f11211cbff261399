/*
 * Holds the playback queue and the current position and drives one MediaPlayer through
 * MediaPlayerWrapper; clients bind to reach the instance, and notification buttons arrive through
 * onStartCommand. Opening a track goes through openTrackAt, which sets the position and the data
 * source and announces META_CHANGED; play then starts the track and counts it once in the history
 * and play counts. Every change passes through notifyChange, which first stores the position and
 * updates the notification, then broadcasts to the app. The queues are loaded in onCreate and
 * written back by saveState after queue and shuffle changes and in onDestroy.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Music.service_pvmapp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.IBinder;

import android.support.v4.media.session.MediaSessionCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.music.notification.PlayingNotification;
import app.storage.PlaybackStateDatabase;
import cynevex.djmixerplayer.remixsong.bassbooster.R;
import database.HistoryStore;
import database.PlayCountStore;
import model.Song;
import songs.SongLoader;
import songs.SongResult;
import player.MediaPlayerWrapper;

/**
 * Plays the queue of songs with one MediaPlayer. Every change is handled here and broadcast to
 * the app under the action names below; the queues are kept across restarts in
 * PlaybackStateDatabase, the position and shuffle mode in preferences. The now-playing
 * notification's buttons come back as the commands below.
 */
public class MusicService extends Service {
    /**
     * The first three are the broadcast actions passed to notifyChange; the ACTION_ ones are the
     * commands read in onStartCommand.
     */
    public static final String QUEUE_CHANGED = "com.maxfour.music.queuechanged";
    public static final String META_CHANGED = "com.maxfour.music.metachanged";
    public static final String PLAY_STATE_CHANGED = "com.maxfour.music.playstatechanged";
    public static final String ACTION_TOGGLE_PAUSE = "com.maxfour.music.togglepause";
    public static final String ACTION_REWIND = "com.maxfour.music.rewind";
    public static final String ACTION_SKIP = "com.maxfour.music.skip";
    public static final String ACTION_QUIT = "com.maxfour.music.quitservice";

    /**
     * The order songs play in; position indexes this list, not originalPlayingQueue.
     */
    public final ArrayList<Song> playingQueue = new ArrayList<>();
    /** The queue in the order it was opened; playingQueue differs from it only while shuffled. */
    public final ArrayList<Song> originalPlayingQueue = new ArrayList<>();
    /**
     * -1 means there is no current song, and getSongAt then returns Song.EMPTY.
     */
    public int position = -1;
    /** 0 = in order, 1 = shuffled. */
    public int shuffleMode;
    public MediaPlayerWrapper playback;
    /** The session whose token the now-playing notification's media style carries. */
    public MediaSessionCompat mediaSession;
    public PlayingNotification playingNotification;
    /** Set when playback starts: the next notification posted makes the service a foreground one. */
    public boolean foregroundPending;
    /** Whether the opened song's start has gone into the history and play counts. */
    private boolean startCounted;
    private final Handler uiThreadHandler = new Handler(Looper.getMainLooper());

    private final IBinder binder = new ServiceBinder();
    private SharedPreferences state;

    public final class ServiceBinder extends Binder {
        public MusicService getMusicService() {
            return MusicService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        playback = new MediaPlayerWrapper();
        // At the end of a song the next one starts; after the last one playback stops.
        playback.mediaPlayer.setOnCompletionListener(mp -> {
            // After the last song, position stays on it and only the play state is announced.
            if (position + 1 < playingQueue.size()) {
                playSongAt(position + 1);
            } else {
                notifyChange(PLAY_STATE_CHANGED);
            }
        });
        state = getSharedPreferences("music_service", MODE_PRIVATE);
        // Restored before the session and the notification exist, and nothing is announced for the
        // restored state.
        playingQueue.addAll(loadQueue("playing_queue"));
        originalPlayingQueue.addAll(loadQueue("original_playing_queue"));
        // The stored position is not checked against the restored queue here; play checks it
        // before opening a song.
        position = state.getInt("position", -1);
        shuffleMode = state.getInt("shuffle_mode", 0);
        mediaSession = new MediaSessionCompat(this, "MusicService");
        playingNotification = new PlayingNotification();
        playingNotification.service = this;
        playingNotification.notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26, so older systems skip this; IMPORTANCE_LOW
        // posts without sound.
        if (Build.VERSION.SDK_INT >= 26) {
            playingNotification.notificationManager.createNotificationChannel(new NotificationChannel(
                    "playing_notification", getString(R.string.playing_notification_name), NotificationManager.IMPORTANCE_LOW));
        }
    }

    /** The notification's buttons: play/pause, back, next and close. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent does nothing, and START_NOT_STICKY below means the system does not
        // recreate the service by itself after killing it.
        String action = intent == null ? null : intent.getAction();
        if (ACTION_TOGGLE_PAUSE.equals(action)) {
            if (isPlaying()) {
                pause();
            } else {
                play();
            }
        } else if (ACTION_REWIND.equals(action)) {
            back();
        } else if (ACTION_SKIP.equals(action)) {
            // Skip wraps to the first song after the last one.
            playSongAt(position + 1 < playingQueue.size() ? position + 1 : 0);
        } else if (ACTION_QUIT.equals(action)) {
            // Playback is paused and the notification removed before stopSelf; the player itself
            // is released in onDestroy.
            pause();
            playingNotification.dismiss();
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // The queues and the position are saved before the session and the player are released.
        saveState();
        playingNotification.dismiss();
        mediaSession.release();
        playback.mediaPlayer.release();
        super.onDestroy();
    }

    /** Song.EMPTY for a position outside the queue. */
    public final Song getSongAt(int index) {
        // Every queue read goes through this guard, so a -1 or out-of-range position gives
        // Song.EMPTY instead of throwing.
        return index >= 0 && index < playingQueue.size() ? playingQueue.get(index) : Song.EMPTY;
    }

    public final boolean isPlaying() {
        return playback.isPlaying();
    }

    /** -1 while no track is prepared. */
    public final int getSongProgressMillis() {
        return playback.isInitialized ? playback.mediaPlayer.getCurrentPosition() : -1;
    }

    /** Resumes, or first opens the song at the current position. */
    public final void play() {
        if (!playback.isInitialized) {
            if (position >= 0 && position < playingQueue.size()) {
                // When no track is prepared, the current song is opened, and playSongAt calls play
                // again only if that open succeeded.
                playSongAt(position);
            }
        } else if (!playback.mediaPlayer.isPlaying()) {
            // openTrackAt resets startCounted, so pausing and resuming one song counts it only
            // once.
            if (!startCounted) {
                // Every song started goes into the history and the play counts (the smart playlists).
                startCounted = true;
                HistoryStore.getInstance(this).addSongId(getSongAt(position).id);
                PlayCountStore.getInstance(this).bumpSongCount(getSongAt(position).id);
            }
            playback.mediaPlayer.start();
            foregroundPending = true;
            notifyChange(PLAY_STATE_CHANGED);
        }
    }

    public final void pause() {
        // Pausing when nothing plays does nothing and announces nothing.
        if (playback.isPlaying()) {
            playback.mediaPlayer.pause();
            notifyChange(PLAY_STATE_CHANGED);
        }
    }

    /** Back to the start of the song after its first 2 seconds, else to the song before it. */
    public final void back() {
        // Example: at 3500 ms it restarts the same song; at 1500 ms on position 4 it opens
        // position 3; at position 0 it restarts. With no track prepared the progress is -1, so it
        // goes back a song.
        if (getSongProgressMillis() > 2000 || position <= 0) {
            playSongAt(Math.max(position, 0));
        } else {
            playSongAt(position - 1);
        }
    }

    public final void playSongAt(int index) {
        // play runs only when the data source was set.
        if (openTrackAt(index)) {
            play();
        }
    }

    /** The previous-track button: the song before the current one, the last after the first. */
    public final void playPrevious() {
        // From position 0 it wraps to the last index, and unlike back it ignores how far the song
        // has played.
        playSongAt(position > 0 ? position - 1 : playingQueue.size() - 1);
    }

    public final void seekTo(int millis) {
        if (playback.isInitialized) {
            playback.mediaPlayer.seekTo(millis);
        }
    }

    /** The notification's artwork request starts on the main thread. */
    public final void runOnUiThread(Runnable runnable) {
        // Always posted to the main looper, never run inline, even when already called on the main
        // thread.
        uiThreadHandler.post(runnable);
    }

    /** Makes the song at index the current one without starting it. */
    public final void setPosition(int index) {
        // The data source is still replaced and META_CHANGED announced; only the call to play is
        // skipped.
        openTrackAt(index);
    }

    public final void openQueue(int startPosition, List<Song> queue, boolean startPlaying) {
        // An out-of-range start leaves the current queue untouched, so an empty queue always
        // returns here.
        if (startPosition < 0 || startPosition >= queue.size()) {
            return;
        }
        // Both lists get the same songs, and the shuffle below only reorders playingQueue.
        originalPlayingQueue.clear();
        originalPlayingQueue.addAll(queue);
        playingQueue.clear();
        playingQueue.addAll(queue);
        if (shuffleMode == 1) {
            // With shuffle on, the chosen song moves to index 0 so it is the one opened.
            startPosition = shuffleKeepingFirst(startPosition);
        }
        if (startPlaying) {
            playSongAt(startPosition);
        } else {
            setPosition(startPosition);
        }
        // The META_CHANGED from opening the track goes out before QUEUE_CHANGED.
        notifyChange(QUEUE_CHANGED);
        saveState();
    }

    /**
     * 1 shuffles the queue with the current song first; 0 returns to the original order at the
     * current song.
     */
    public final void setShuffleMode(int mode) {
        shuffleMode = mode;
        if (mode == 1) {
            // The current song keeps playing and only gets index 0; the player is not reopened.
            position = shuffleKeepingFirst(position);
        } else {
            Song current = getSongAt(position);
            playingQueue.clear();
            playingQueue.addAll(originalPlayingQueue);
            // Looks up the current song in the original order; when it is not found, indexOf gives
            // -1 and position becomes 0.
            position = Math.max(playingQueue.indexOf(current), 0);
        }
        notifyChange(QUEUE_CHANGED);
        saveState();
    }

    /** Keeps the current song current after the song at deletedPosition left the queue. */
    public final void rePosition(int deletedPosition) {
        // Example: with the current song at 5, removing song 2 makes it 4. Removing the current
        // song opens the song now at that index, or the one before it when the last song was
        // removed.
        if (deletedPosition < position) {
            position--;
        } else if (deletedPosition == position) {
            setPosition(playingQueue.size() > deletedPosition ? position : position - 1);
        }
    }

    /** The service's own reaction to a change: a new current song stores its position. */
    public final void handleChangeInternal(String what) {
        if (META_CHANGED.equals(what)) {
            // Each track change stores only the position; the queues are written only by
            // saveState.
            state.edit().putInt("position", position).apply();
        }
        if (META_CHANGED.equals(what) || PLAY_STATE_CHANGED.equals(what)) {
            playingNotification.updateNotification();
        }
    }

    /** Tells the app's screens about a change. */
    public final void sendChangeInternal(String what) {
        // setPackage limits the broadcast to this app's own receivers.
        sendBroadcast(new Intent(what).setPackage(getPackageName()));
    }

    /** Stores both queues, the position and the shuffle mode. */
    public final void saveState() {
        PlaybackStateDatabase database = PlaybackStateDatabase.getInstance(this);
        database.replaceQueue("playing_queue", playingQueue);
        database.replaceQueue("original_playing_queue", originalPlayingQueue);
        state.edit()
                .putInt("position", position)
                .putInt("shuffle_mode", shuffleMode)
                .apply();
    }

    private void notifyChange(String what) {
        handleChangeInternal(what);
        sendChangeInternal(what);
    }

    private boolean openTrackAt(int index) {
        // The position changes and META_CHANGED goes out even when the data source cannot be set.
        position = index;
        startCounted = false;
        boolean opened = playback.setDataSource(getSongAt(index).data);
        notifyChange(META_CHANGED);
        return opened;
    }

    /** Shuffles the playing queue with the song at index moved to the front; returns its new index. */
    private int shuffleKeepingFirst(int index) {
        if (index < 0 || index >= playingQueue.size()) {
            // With no valid current song the whole queue is shuffled and the index is returned
            // unchanged.
            Collections.shuffle(playingQueue);
            return index;
        }
        // Example: queue A B C D with index 2 removes C, shuffles A B D, puts C in front and
        // returns 0.
        Song current = playingQueue.remove(index);
        Collections.shuffle(playingQueue);
        playingQueue.add(0, current);
        return 0;
    }

    /** The songs stored in one of PlaybackStateDatabase's queue tables, in their order. */
    private ArrayList<Song> loadQueue(String table) {
        // The query has no selection, so every row of the table is read into songs.
        return SongLoader.toSongList(new SongResult(PlaybackStateDatabase.getInstance(this).getReadableDatabase()
                .query(table, SongLoader.PROJECTION, null, null, null, null, null)));
    }
}
