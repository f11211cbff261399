package songs;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * Rows of a song query, read by SongLoader.toSongList.
 */
public final class SongResult extends CursorWrapper {
    public SongResult(Cursor cursor) {
        super(cursor);
    }
}
