/*
 * Persists the player's queue in SQLite so it can be rebuilt later. Two tables with identical song
 * columns, playing_queue and original_playing_queue, live in music_playback_state.db at schema
 * version 3. getInstance lazily builds one shared helper, and replaceQueue overwrites one named
 * table with a song list. replaceQueue is synchronized on the instance, so two writes through the
 * shared helper run one after another. A version change in either direction drops both tables and
 * recreates them empty.
 */
package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cynevex.djmixerplayer.remixsong.bassbooster.Music.service_pvmapp.MusicService;

import java.util.ArrayList;

import model.Song;

public final class PlaybackStateDatabase extends SQLiteOpenHelper {
    public static PlaybackStateDatabase instance;

    /**
     * The application context is used rather than the service, so the shared helper does not hold
     * on to the service after it ends.
     */
    public static synchronized PlaybackStateDatabase getInstance(MusicService musicService) {
        if (instance == null) {
            instance = new PlaybackStateDatabase(musicService.getApplicationContext(),
                    "music_playback_state.db", null, 3);
        }
        return instance;
    }

    /**
     * tableName is passed straight into the delete and insert calls, so it must be one of the two
     * tables created in onCreate.
     */
    public final synchronized void replaceQueue(String tableName, ArrayList<Song> songs) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        writableDatabase.beginTransaction();
        try {
            // All existing rows are removed first, in their own committed transaction, before any
            // song is added.
            writableDatabase.delete(tableName, null, null);
            writableDatabase.setTransactionSuccessful();
        } finally {
            writableDatabase.endTransaction();
        }
        // Songs are written in batches of 20, each batch in its own transaction. For example, 45
        // songs commit as rows 0–19, 20–39 and 40–44. An empty list leaves the table cleared.
        for (int batchStart = 0; batchStart < songs.size(); batchStart += 20) {
            writableDatabase.beginTransaction();
            try {
                for (int i = batchStart; i < songs.size() && i < batchStart + 20; i++) {
                    Song song = songs.get(i);
                    ContentValues contentValues = new ContentValues(4);
                    contentValues.put("_id", Integer.valueOf(song.id));
                    contentValues.put("title", song.title);
                    contentValues.put("track", Integer.valueOf(song.track));
                    contentValues.put("year", Integer.valueOf(song.year));
                    contentValues.put("duration", Long.valueOf(song.duration));
                    contentValues.put("_data", song.data);
                    contentValues.put("date_modified", Long.valueOf(song.dateModified));
                    contentValues.put("album_id", Long.valueOf(song.albumId));
                    contentValues.put("album", song.albumName);
                    contentValues.put("artist_id", Long.valueOf(song.artistId));
                    contentValues.put("artist", song.artistName);
                    writableDatabase.insert(tableName, null, contentValues);
                }
                writableDatabase.setTransactionSuccessful();
            } finally {
                writableDatabase.endTransaction();
            }
        }
    }

    public PlaybackStateDatabase(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Both tables share this column list, which matches the eleven fields replaceQueue writes
        // for each song.
        String columnValues = "_id INT NOT NULL,"
                + "title STRING NOT NULL,"
                + "track INT NOT NULL,"
                + "year INT NOT NULL,"
                + "duration LONG NOT NULL,"
                + "_data STRING NOT NULL,"
                + "date_modified LONG NOT NULL,"
                + "album_id INT NOT NULL,"
                + "album STRING NOT NULL,"
                + "artist_id INT NOT NULL,"
                + "artist STRING NOT NULL";
        db.execSQL("CREATE TABLE IF NOT EXISTS playing_queue(" + columnValues + ");");
        db.execSQL("CREATE TABLE IF NOT EXISTS original_playing_queue(" + columnValues + ");");
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS playing_queue");
        db.execSQL("DROP TABLE IF EXISTS original_playing_queue");
        // Reusing onCreate keeps the schema after a downgrade identical to a fresh install.
        onCreate(db);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS playing_queue");
        db.execSQL("DROP TABLE IF EXISTS original_playing_queue");
        onCreate(db);
    }

}
