/*
 * The name comes from the first album's first song; with no albums a new empty Album stands in, so
 * getName gives Song.EMPTY's artist name.
 */
package model;

import java.util.ArrayList;

/**
 * The albums of one artist.
 */
public class Artist {
    public final ArrayList<Album> albums = new ArrayList<>();

    public final Album getFirstAlbum() {
        return albums.isEmpty() ? new Album() : albums.get(0);
    }

    public final String getName() {
        return getFirstAlbum().firstSong().artistName;
    }

    public final int getSongCount() {
        int count = 0;
        for (Album album : albums) {
            count += album.songs.size();
        }
        return count;
    }
}
