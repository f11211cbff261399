/*
 * Loader that queries MediaStore's external audio table off the main thread and maps each row to a
 * TrackInfo. When subPath is set, only files whose path contains it are kept. The result is sorted
 * by title. It is empty when the query yields no cursor.
 */
package app.loaders;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import app.cutter.dialog.TrackInfo;
import async.AsyncLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the device's audio from MediaStore, or only the files whose path contains subPath when it
 * is given. Each TrackInfo carries the file path in artist (which the lists play and edit) and the
 * artist tag in path (shown after the album).
 */
public final class RingtoneLoader extends AsyncLoader<List<TrackInfo>> {
    public final String subPath;

    public RingtoneLoader(Context context, String subPath) {
        super(context);
        this.subPath = subPath;
    }

    @Override
    public List<TrackInfo> loadInBackground() {
        // Column order matters: the reads below use indexes 0 to 4 in this order.
        String[] projection = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION};
        String selection = null;
        String[] args = null;
        // A null subPath means no selection, so all audio rows are returned.
        if (subPath != null) {
            selection = MediaStore.Audio.Media.DATA + " LIKE ?";
            // The path is matched anywhere, so "Ringtones" matches any path that contains that
            // word. A % or _ inside subPath also acts as a wildcard.
            args = new String[]{"%" + subPath + "%"};
        }
        List<TrackInfo> result = new ArrayList<>();
        Cursor cursor = getContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, selection, args, MediaStore.Audio.Media.TITLE);
        // A null cursor gives an empty list instead of an error.
        if (cursor == null) {
            return result;
        }
        try {
            while (cursor.moveToNext()) {
                TrackInfo track = new TrackInfo();
                track.artist = cursor.getString(0);
                track.title = cursor.getString(1);
                track.album = cursor.getString(2);
                track.path = cursor.getString(3);
                // The duration is stored in milliseconds.
                track.durationMs = cursor.getLong(4);
                result.add(track);
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close();
        }
        return result;
    }
}
