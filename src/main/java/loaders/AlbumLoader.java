/*
 * Builds the ORDER BY text for album lists from the saved album sort preference.
 */
package loaders;

import android.content.Context;

import prefs.AppPreferences;

/**
 * Sort order of album lists.
 */
public final class AlbumLoader {
    private AlbumLoader() {
    }

    /** Songs in album order, then track and title. */
    public static String getSortOrder(Context context) {
        // The default result is "album_key, track, title_key".
        return AppPreferences.getInstance(context).preferences.getString("album_sort_order", "album_key")
                + ", track, title_key";
    }
}
