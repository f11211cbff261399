/*
 * Turns MediaStore audio queries into Song lists: query builds a music-only selection and wraps
 * the cursor, toSongList drains and closes it, and loadSongs takes ids from another cursor and
 * re-emits their songs in that cursor's order. PROJECTION's order and the indexes in toSongList
 * must change together.
 */
package songs;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import model.Song;

/**
 * Reads music rows from MediaStore.Audio.Media.
 */
public final class SongLoader {
    /**
     * Prepended to every selection, so rows that are not music or have an empty title never reach
     * callers.
     */
    private static final String BASE_SELECTION = "is_music=1 AND title != ''";
    /** The song columns, in the order toSongList reads them. */
    public static final String[] PROJECTION = {"_id", "title", "track", "year", "duration", "_data",
            "date_modified", "album_id", "album", "artist_id", "artist"};

    private SongLoader() {
    }

    /**
     * The given selection is joined to the music-only base selection; null when the query fails.
     */
    public static SongResult query(Context context, String selection, String[] selectionArgs, String sortOrder) {
        return query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs, sortOrder);
    }

    /** The same over another table of songs, such as a genre's members. */
    public static SongResult query(Context context, Uri uri, String selection, String[] selectionArgs, String sortOrder) {
        // A null or blank selection uses the base alone; otherwise it is appended with AND, so
        // "album_id=?" becomes "is_music=1 AND title != '' AND album_id=?".
        String where = selection == null || selection.trim().isEmpty()
                ? BASE_SELECTION : BASE_SELECTION + " AND " + selection;
        try {
            Cursor cursor = context.getContentResolver().query(uri,
                    PROJECTION, where, selectionArgs, sortOrder);
            // A null cursor from the resolver also becomes null, so callers handle both failures
            // with one check.
            return cursor == null ? null : new SongResult(cursor);
        } catch (SecurityException e) {
            // A missing read permission surfaces here and is reported as null, like a failed
            // query.
            return null;
        }
    }

    /** The song with that MediaStore id, or Song.EMPTY when there is none. */
    public static Song getSong(Context context, long id) {
        ArrayList<Song> songs = toSongList(query(context, "_id=?", new String[]{String.valueOf(id)}, null));
        return songs.isEmpty() ? Song.EMPTY : songs.get(0);
    }

    /**
     * Reads every row and closes the result; a null result gives an empty list.
     */
    public static ArrayList<Song> toSongList(SongResult result) {
        ArrayList<Song> songs = new ArrayList<>();
        if (result == null) {
            return songs;
        }
        try {
            while (result.moveToNext()) {
                // Indexes 0 to 10 follow PROJECTION: _id, title, track, year, duration, _data,
                // date_modified, album_id, album, artist_id, artist.
                songs.add(new Song(result.getInt(0), result.getString(1), result.getInt(2), result.getInt(3),
                        result.getLong(4), result.getString(5), result.getLong(6), result.getLong(7),
                        result.getString(8), result.getLong(9), result.getString(10)));
            }
        } finally {
            // In finally, so the cursor closes even when a read throws.
            result.close();
        }
        return songs;
    }

    /**
     * The songs whose ids the cursor holds in idColumn, in the cursor's order; ids with no song in
     * the library go to missingIds. Null when the cursor holds no id or the query fails.
     */
    public static SongResult loadSongs(Context context, Cursor cursor, int idColumn) {
        ArrayList<Long> ids = new ArrayList<>();
        // Reads from the cursor's current position to its end and leaves it open; the caller owns
        // it and closes it.
        while (cursor.moveToNext()) {
            ids.add(cursor.getLong(idColumn));
        }
        if (ids.isEmpty()) {
            return null;
        }
        String[] args = new String[ids.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = String.valueOf(ids.get(i));
        }
        // One placeholder per id; for example, three ids give "_id IN (?,?,?)" with the ids as
        // arguments.
        SongResult found = query(context, "_id IN (" + TextUtils.join(",", Collections.nCopies(args.length, "?")) + ")", args, null);
        if (found == null) {
            return null;
        }
        HashMap<Long, Object[]> rows = new HashMap<>();
        MatrixCursor ordered = new MatrixCursor(found.getColumnNames());
        try {
            while (found.moveToNext()) {
                // Values are copied out by type because found is closed below while ordered must
                // keep the rows.
                Object[] row = new Object[found.getColumnCount()];
                for (int c = 0; c < row.length; c++) {
                    int type = found.getType(c);
                    row[c] = type == Cursor.FIELD_TYPE_INTEGER ? found.getLong(c) : type == Cursor.FIELD_TYPE_FLOAT
                            ? found.getDouble(c) : type == Cursor.FIELD_TYPE_NULL ? null : found.getString(c);
                }
                // Keyed by id so the rows can be replayed in input order instead of the query's
                // order.
                rows.put(found.getLong(found.getColumnIndex("_id")), row);
            }
        } finally {
            found.close();
        }
        SongResult result = new SongResult(ordered);
        result.missingIds = new ArrayList<>();
        // Example: ids [7, 3, 9] with no song 9 give rows for 7 then 3, and missingIds [9]; a
        // repeated id repeats its row.
        for (Long id : ids) {
            if (rows.containsKey(id)) {
                ordered.addRow(rows.get(id));
            } else {
                result.missingIds.add(id);
            }
        }
        return result;
    }
}
