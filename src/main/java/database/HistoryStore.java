/*
 * Keeps the play history in the SQLite table recent_history through one process-wide instance. In
 * one transaction, addSongId removes the song's earlier row, adds one stamped with the current
 * time and trims the table to the 100 newest by time_played. If any step throws, endTransaction
 * runs without success being set, so none of them takes effect.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The songs played, one row each with the time of its last play; the service adds a row whenever a
 * song starts. Only the 100 newest rows are kept.
 */
public final class HistoryStore extends SQLiteOpenHelper {
    public static HistoryStore instance;

    private HistoryStore(Context context) {
        super(context, "history.db", null, 1);
    }

    /**
     * This is synchronized so that concurrent first calls make only one helper; keeping the
     * application context holds no activity alive.
     */
    public static synchronized HistoryStore getInstance(Context context) {
        if (instance == null) {
            instance = new HistoryStore(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS recent_history (song_id LONG NOT NULL, time_played LONG NOT NULL);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS recent_history");
        onCreate(db);
    }

    /** A song played again moves to the top. */
    public void addSongId(long songId) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("recent_history", "song_id = ?", new String[]{String.valueOf(songId)});
            ContentValues values = new ContentValues(2);
            values.put("song_id", songId);
            values.put("time_played", System.currentTimeMillis());
            db.insert("recent_history", null, values);
            // Example: with 100 rows, a new song makes 101 and the row with the oldest time_played
            // goes; a song already listed was deleted first, so nothing is dropped.
            db.delete("recent_history", "rowid NOT IN (SELECT rowid FROM recent_history ORDER BY time_played DESC LIMIT 100)", null);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
