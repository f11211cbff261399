/*
 * Static text helpers for the player's lists: track lengths as clock text, MediaStore album art
 * URIs built from an album id, and singular or plural counts of songs and albums. The class keeps
 * no state and has a private constructor, so it is never instantiated.
 */
package util;

import android.content.ContentUris;
import android.net.Uri;

import java.util.Locale;

import model.Artist;

/**
 * Text for track lengths.
 */
public final class DurationFormatter {
    private DurationFormatter() {
    }

    /**
     * m:ss, or h:mm:ss from one hour on; e.g. 185000 gives "3:05".
     */
    public static String formatDuration(long millis) {
        // Integer division drops leftover milliseconds; for example, 3725000 gives 3725 s and 1
        // hour, so "1:02:05".
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        // Hours are 0 on this path, so the minute count is below 60 and needs no wrap.
        return String.format(Locale.getDefault(), "%d:%02d", seconds / 60, seconds % 60);
    }

    /** The MediaStore album art of an album. */
    public static Uri albumArtUri(long albumId) {
        return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** "1 Song", "3 Songs". */
    public static String songCount(int count) {
        return count + (count == 1 ? " Song" : " Songs");
    }

    /** "2 Albums • 5 Songs". */
    public static String artistSummary(Artist artist) {
        int albums = artist.albums.size();
        // Only the album word is pluralised here; the song half reuses songCount with the artist's
        // own song total.
        return albums + (albums == 1 ? " Album" : " Albums") + " • " + songCount(artist.getSongCount());
    }
}
