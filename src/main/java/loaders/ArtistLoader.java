/*
 * Builds the artist sort order from the saved preference, and groups albums into artists by
 * handing them to LayoutUtils.
 */
package loaders;

import android.content.Context;

import java.util.ArrayList;

import app.util.LayoutUtils;
import model.Album;
import model.Artist;
import prefs.AppPreferences;

/**
 * Groups albums into artists.
 */
public final class ArtistLoader {
    private ArtistLoader() {
    }

    /** Songs in artist order, each artist's newest year first, then track and title. */
    public static String getSortOrder(Context context) {
        // The default result is "artist_key, year DESC, track, title_key"; a saved value replaces
        // only the first key.
        return AppPreferences.getInstance(context).preferences.getString("artist_sort_order", "artist_key")
                + ", year DESC, track, title_key";
    }

    /** The albums grouped by their first song's artist, as LayoutUtils.groupByArtist groups them. */
    public static ArrayList<Artist> splitIntoArtists(ArrayList<Album> albums) {
        return LayoutUtils.groupByArtist(albums);
    }
}
