/*
 * Static helper that returns a genre's songs through SongLoader's query and list conversion.
 */
package app.mediastore;

import android.content.Context;
import android.provider.MediaStore;

import java.util.ArrayList;

import model.Song;
import songs.SongLoader;

/**
 * The songs of a MediaStore genre.
 */
public final class GenreLoader {
    private GenreLoader() {
    }

    public static ArrayList<Song> getSongsForGenre(Context context, long genreId) {
        // The "external" volume's member table for this genre is read with no filter and sorted by
        // title_key.
        return SongLoader.toSongList(SongLoader.query(context,
                MediaStore.Audio.Genres.Members.getContentUri("external", genreId), null, null, "title_key"));
    }
}
