package songs;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

import model.Song;

/**
 * Reads music rows from MediaStore.Audio.Media.
 */
public final class SongLoader {
    private static final String BASE_SELECTION = "is_music=1 AND title != ''";
    private static final String[] PROJECTION = {"_id", "title", "track", "year", "duration", "_data",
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
        String where = selection == null || selection.trim().isEmpty()
                ? BASE_SELECTION : BASE_SELECTION + " AND " + selection;
        try {
            Cursor cursor = context.getContentResolver().query(uri,
                    PROJECTION, where, selectionArgs, sortOrder);
            return cursor == null ? null : new SongResult(cursor);
        } catch (SecurityException e) {
            return null;
        }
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
                songs.add(new Song(result.getInt(0), result.getString(1), result.getInt(2), result.getInt(3),
                        result.getLong(4), result.getString(5), result.getLong(6), result.getLong(7),
                        result.getString(8), result.getLong(9), result.getString(10)));
            }
        } finally {
            result.close();
        }
        return songs;
    }
}
