package loaders;

import android.content.Context;

import java.util.ArrayList;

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
        return AppPreferences.getInstance(context).preferences.getString("artist_sort_order", "artist_key")
                + ", year DESC, track, title_key";
    }

    /**
     * An album joins the first artist whose first album's first song has the same artist id as the
     * album's first song; artists keep first-seen order, albums keep input order.
     */
    public static ArrayList<Artist> splitIntoArtists(ArrayList<Album> albums) {
        ArrayList<Artist> artists = new ArrayList<>();
        for (Album album : albums) {
            long artistId = album.firstSong().artistId;
            Artist found = null;
            for (Artist artist : artists) {
                if (!artist.albums.isEmpty() && !artist.albums.get(0).songs.isEmpty()
                        && artist.albums.get(0).songs.get(0).artistId == artistId) {
                    found = artist;
                    break;
                }
            }
            if (found == null) {
                found = new Artist();
                artists.add(found);
            }
            found.albums.add(album);
        }
        return artists;
    }
}
