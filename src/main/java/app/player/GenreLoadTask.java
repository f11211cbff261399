/*
 * Reads every MediaStore genre in name order and hands GenresFragment only those that have at
 * least one song. It is posted from GenresFragment.onCreateView through runOnUiThread, so on the
 * main thread it runs at once, before the view is created.
 */
package app.player;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import app.mediastore.GenreLoader;
import model.Genre;

import java.util.ArrayList;
import java.util.Objects;

public final class GenreLoadTask implements Runnable {
    public final GenresFragment fragment;

    public GenreLoadTask(GenresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Cursor cursor;
        Context context = fragment.getContext();
        Objects.requireNonNull(context);

        try {
            // Projection order matters: column 0 is read as the id and column 1 as the name below.
            cursor = context.getContentResolver().query(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, new String[]{"_id", "name"}, null, null, "name");
        } catch (SecurityException unused) {
            // A refused query leaves cursor null, so the fragment gets an empty list instead of a
            // crash.
            cursor = null;
        }


        ArrayList genres = new ArrayList();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    long genreId = cursor.getLong(0);
                    String name = cursor.getString(1);
                    // This makes one song query per genre row; the song count is both stored in
                    // Genre and used for the keep test.
                    ArrayList songs = GenreLoader.getSongsForGenre(context, genreId);
                    Genre genre = new Genre(genreId, name, songs.size());
                    int size = songs.size();
                    // Genres without songs are removed from the media store
                    if (size > 0) {
                        genres.add(genre);
                    } else {
                        try {
                            // A failing delete is only logged, so the loop still moves on to the
                            // next genre.
                            context.getContentResolver().delete(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, "_id == " + genreId, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        // This always replaces the fragment's list, even with an empty one.
        fragment.genres = genres;
    }
}
