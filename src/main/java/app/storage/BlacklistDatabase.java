/*
 * Keeps a single-table SQLite store of blacklisted folder paths, one path per row. addToBlacklist
 * resolves a file to its canonical path, falling back to the absolute path if that fails. It
 * checks for a row with that exact string and inserts one only when none is found. Any schema
 * version change, up or down, drops the table and recreates it empty, so stored paths do not
 * survive a version change.
 */
package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.IOException;

public final class BlacklistDatabase extends SQLiteOpenHelper {
    /**
     * A shared handle that other code can assign and read; nothing here creates it.
     */
    public static BlacklistDatabase instance;

    /**
     * Adds a folder to the blacklist unless its path is already stored.
     *
     * @param file The folder to blacklist.
     */
    public final void addToBlacklist(File file) {
        if (file == null) return;
        String path = null;
        try {
            // The canonical form makes aliases such as "a/../b" and "b" resolve to the same
            // string, so the duplicate check matches them.
            path = file.getCanonicalPath();
        } catch (IOException iOException) {
            iOException.printStackTrace();
            path = file.getAbsolutePath();
        }
        Cursor cursor = getReadableDatabase().query(
                "blacklist", new String[]{"path"}, "path=?", new String[]{path}, null, null, null, null);
        // A match needs a non-null cursor with at least one row; a null cursor counts as no match.
        boolean exists = cursor != null && cursor.moveToFirst();
        if (cursor != null) cursor.close();
        if (exists) return;
        try {
            path = file.getCanonicalPath();
        } catch (IOException iOException2) {
            iOException2.printStackTrace();
            path = file.getAbsolutePath();
        }
        SQLiteDatabase writableDatabase = getWritableDatabase();
        // The insert commits only if setTransactionSuccessful is reached; an exception rolls it
        // back when endTransaction runs in finally.
        writableDatabase.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put("path", path);
            writableDatabase.insert("blacklist", null, contentValues);
            writableDatabase.setTransactionSuccessful();
        } finally {
            writableDatabase.endTransaction();
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS blacklist (path STRING NOT NULL);");
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS blacklist");
        db.execSQL("CREATE TABLE IF NOT EXISTS blacklist (path STRING NOT NULL);");
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS blacklist");
        db.execSQL("CREATE TABLE IF NOT EXISTS blacklist (path STRING NOT NULL);");
    }

    public BlacklistDatabase(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);
    }

}
