/*
 * Works on the device's playlists through the ContentResolver: a lookup by name, an insert that
 * returns the new row's id, and a bulk append of member rows keyed by that id.
 */
package app.playback;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

import model.Song;

/**
 * Creates MediaStore playlists and adds songs to them.
 */
public final class PlaylistUtils {
    private PlaylistUtils() {
    }

    public static boolean playlistExists(Context context, String name) {
        // The name must match exactly; a null cursor counts as no playlist.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, "name=?", new String[]{name}, null);
        if (cursor == null) {
            return false;
        }
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    /** The new playlist's id, or -1 when it could not be made. */
    public static long createPlaylist(Context context, String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Playlists.NAME, name);
        Uri uri = context.getContentResolver().insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values);
        // Observers of the playlist table are notified even when the insert failed.
        context.getContentResolver().notifyChange(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, null);
        // parseId takes the uri's last path segment, so a uri ending in /42 gives 42.
        return uri == null ? -1 : ContentUris.parseId(uri);
    }

    /** Appends the songs after the playlist's last member. */
    public static void addToPlaylist(Context context, ArrayList<? extends Song> songs, long playlistId) {
        Uri members = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
        // Play order continues after the current members: with 3 already there, two new songs get
        // 4 and 5.
        int base = 0;
        Cursor cursor = context.getContentResolver().query(members, new String[]{"_id"}, null, null, null);
        if (cursor != null) {
            // A null cursor leaves base at 0, so numbering starts at 1.
            base = cursor.getCount();
            cursor.close();
        }
        ContentValues[] rows = new ContentValues[songs.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new ContentValues();
            // songs.get(i) lines up with row i, so the list's order becomes the play order.
            rows[i].put(MediaStore.Audio.Playlists.Members.AUDIO_ID, songs.get(i).id);
            rows[i].put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, base + i + 1);
        }
        context.getContentResolver().bulkInsert(members, rows);
    }
}
