/*
 * Reads the id and name of every MediaStore playlist into Playlist objects, sorted by name.
 */
package app.mediastore;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

import model.Playlist;

/**
 * The device's MediaStore playlists, by name.
 */
public final class PlaylistLoader {
    private PlaylistLoader() {
    }

    public static ArrayList<Playlist> getPlaylists(Context context) {
        ArrayList<Playlist> playlists = new ArrayList<>();
        Cursor cursor;
        try {
            cursor = context.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                    new String[]{"_id", "name"}, null, null, "name");
        } catch (SecurityException e) {
            return playlists;
        }
        // A null cursor also yields an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 0 is _id and column 1 is name, matching the projection.
                playlists.add(new Playlist(cursor.getLong(0), cursor.getString(1)));
            }
            cursor.close();
        }
        return playlists;
    }
}
