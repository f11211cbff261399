/*
 * Publishes a local audio file to the shared MediaStore audio collection. insertAudio builds a
 * ContentValues row from the TrackInfo metadata and the file, inserts it, then streams the file's
 * bytes into the new content Uri. From Android Q on, the folder is given as a relative path. On
 * older releases, the absolute folder under external storage is created, the full file path goes
 * in the data column, and any row already at that path is deleted first. A copy that throws
 * IOException or IllegalArgumentException deletes the new row, and the method returns null.
 */
package app.playback;

import app.parsing.FileNameUtils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

public final class MediaStoreWriter {
    /**
     * Copies source into a new MediaStore audio row of source's type. Returns null if the legacy
     * folder can't be made or the insert yields no row or throws. If the copy fails, the new row
     * is deleted and null returned.
     */
    public static Uri insertAudio(ContentResolver contentResolver, File source, TrackInfo trackInfo, String relativePath) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, trackInfo.displayName);
        values.put(MediaStore.MediaColumns.SIZE, source.length());
        // Guessed from the file name's extension, so the stored type follows the source's suffix.
        values.put(MediaStore.MediaColumns.MIME_TYPE, URLConnection.guessContentTypeFromName(source.getName()));
        values.put(MediaStore.Audio.Media.ARTIST, trackInfo.artist);
        values.put(MediaStore.Audio.Media.ALBUM, trackInfo.album);
        values.put(MediaStore.Audio.Media.DURATION, trackInfo.duration);
        // Each kind value from 0 to 3 sets exactly one of the four flags; any other value leaves
        // all four false.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, trackInfo.kind == 0);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, trackInfo.kind == 1);
        values.put(MediaStore.Audio.Media.IS_ALARM, trackInfo.kind == 2);
        values.put(MediaStore.Audio.Media.IS_MUSIC, trackInfo.kind == 3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Audio.Media.RELATIVE_PATH, relativePath);
        } else {
            // Builds the absolute folder as the external storage root, a separator, then
            // relativePath.
            File path = new File(FileNameUtils.appendAndBuild(
                    new StringBuilder().append(Environment.getExternalStorageDirectory().getAbsolutePath()),
                    File.separator, relativePath));
            if (!path.exists() && !path.mkdirs()) {
                return null;
            }
            // Keeps the source's extension and uses the display name as the base name. For
            // example, source "clip.mp3" with displayName "Beat" gives folder + "/Beat.mp3".
            values.put(MediaStore.MediaColumns.DATA,
                    path.getAbsolutePath() + File.separator + trackInfo.displayName + source.getName().substring(source.getName().lastIndexOf('.')));
        }
        Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // Stays null if the insert itself throws.
        Uri newUri = null;
        OutputStream outputStream = null;
        // Only on the legacy branch: an existing row for the same file path is removed first, so
        // the insert starts from a fresh row.
        if (values.containsKey(MediaStore.MediaColumns.DATA)) {
            try {
                contentResolver.delete(contentUri, "_data=?",
                        new String[]{values.getAsString(MediaStore.MediaColumns.DATA)});
            } catch (IllegalArgumentException ignored) {
            }
        }
        try {
            newUri = contentResolver.insert(contentUri, values);
            if (newUri != null) {
                outputStream = contentResolver.openOutputStream(newUri);
                try (InputStream inputStream = new FileInputStream(source)) {
                    byte[] buffer = new byte[1024];
                    int length;
                    // read returns -1 at end of stream, which ends the loop.
                    while ((length = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, length);
                    }
                }
                outputStream.close();
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            if (newUri != null) {
                // Removes the row that was inserted but not fully written, so no empty or partial
                // entry is left behind.
                contentResolver.delete(newUri, null, null);
                newUri = null;
            }
        }
        // After a failed copy the stream may still be open here. After a successful copy it was
        // already closed above, and this closes it once more.
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        return newUri;
    }

    /**
     * Holds the metadata copied into the MediaStore row; kind picks which audio flag is set.
     */
    public static final class TrackInfo {
        // 0 ringtone, 1 notification, 2 alarm, 3 music
        public final int kind;
        public final String displayName;
        public final String artist;
        public final String album;
        public final long duration;

        /**
         * The parameter order (kind, duration, then the three strings) differs from the field
         * order, so callers must follow this signature.
         */
        public TrackInfo(int kind, long duration, String displayName,
                          String artist, String album) {
            this.displayName = displayName;
            this.artist = artist;
            this.album = album;
            this.duration = duration;
            this.kind = kind;
        }
    }
}
