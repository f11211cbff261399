/*
 * Stores per-song play counts in the SQLite table song_play_count through one process-wide
 * instance; song_id is UNIQUE, so each song has at most one row. bumpSongCount hands a writable
 * database to updateScore. updateScore reads the row, adds a play if asked, and writes the count,
 * the week and a score that fades with the weeks since the last play.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * How often each song was played: its play count, the week of its last play (weeks since 1970) and a
 * score that ranks the top played songs. The service counts a play whenever a song starts.
 */
public final class PlayCountStore extends SQLiteOpenHelper {
    public static PlayCountStore instance;

    /**
     * Whole weeks since the epoch, measured once when the store is made, so every score this
     * instance computes uses that week.
     */
    public final int currentWeek = (int) (System.currentTimeMillis() / (7L * 24 * 60 * 60 * 1000));
    /** Set once the rows of songs not played for a year were dropped and the rest rescored. */
    public boolean cleanedUp;

    private PlayCountStore(Context context) {
        super(context, "song_play_count.db", null, 1);
    }

    public static synchronized PlayCountStore getInstance(Context context) {
        if (instance == null) {
            instance = new PlayCountStore(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS song_play_count (song_id LONG UNIQUE, week_index INT NOT NULL,"
                + " play_count INT NOT NULL, play_count_score REAL DEFAULT 0);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS song_play_count");
        onCreate(db);
    }

    public void bumpSongCount(long songId) {
        updateScore(getWritableDatabase(), songId, true);
    }

    /**
     * Works the song's score out again; bump counts one more play this week. The plays count fully
     * in the week of the last play and less each week after it, down to nothing after 52 weeks.
     */
    public void updateScore(SQLiteDatabase db, long songId, boolean bump) {
        String[] args = {String.valueOf(songId)};
        int plays = 0;
        int week = currentWeek;
        boolean stored;
        // The cursor is closed before any write happens.
        try (Cursor cursor = db.query("song_play_count", new String[]{"play_count", "week_index"}, "song_id = ?", args,
                null, null, null)) {
            stored = cursor.moveToFirst();
            if (stored) {
                plays = cursor.getInt(0);
                week = cursor.getInt(1);
            }
        }
        if (bump) {
            plays++;
            week = currentWeek;
        } else if (!stored) {
            return;
        }
        ContentValues values = new ContentValues(4);
        values.put("play_count", plays);
        values.put("week_index", week);
        // plays times the weeks left is integer math before the float division. Example: 10 plays
        // last made 13 weeks ago give 10 * 39 / 52 = 7.5; after a bump the week is current, so the
        // score equals the play count.
        values.put("play_count_score", plays * Math.max(0, 52 - (currentWeek - week)) / 52f);
        if (stored) {
            db.update("song_play_count", values, "song_id = ?", args);
        } else {
            values.put("song_id", songId);
            db.insert("song_play_count", null, values);
        }
    }
}
