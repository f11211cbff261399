/*
 * missingIds stays null for results from query and is filled only by loadSongs.
 */
package songs;

import android.database.Cursor;
import android.database.CursorWrapper;

import java.util.ArrayList;

/**
 * Rows of a song query, read by SongLoader.toSongList.
 */
public final class SongResult extends CursorWrapper {
    /** Ids asked for that have no song in the library (see SongLoader.loadSongs). */
    public ArrayList<Long> missingIds;

    public SongResult(Cursor cursor) {
        super(cursor);
    }
}
