/*
 * An album groups songs and takes its details from the first one; an empty album yields Info built
 * from Song.EMPTY, with id and artist id -1.
 */
package model;

import android.net.Uri;

import java.util.ArrayList;

/**
 * The songs that share one album id.
 */
public class Album {
    public final ArrayList<Song> songs = new ArrayList<>();

    public final Song firstSong() {
        return songs.isEmpty() ? Song.EMPTY : songs.get(0);
    }

    public final Info getInfo() {
        return new Info(firstSong());
    }

    /**
     * Album details taken from its first song; url is the album's page on Last.fm.
     */
    public static final class Info {
        public final long id;
        public final String title;
        public final long artistId;
        public final String url;

        public Info(Song song) {
            this.id = song.albumId;
            this.title = song.albumName;
            this.artistId = song.artistId;
            // Uri.encode percent-escapes spaces and slashes, so "A B" becomes "A%20B" and a name
            // containing a slash stays one path segment.
            this.url = "https://www.last.fm/music/" + Uri.encode(song.artistName) + "/" + Uri.encode(song.albumName);
        }
    }
}
