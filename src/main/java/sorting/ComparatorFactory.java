/*
 * kind is ignored; every instance orders titles case-insensitively, so "apple" sorts before
 * "Banana" and "abc" ties with "ABC".
 */
package sorting;

import java.util.Comparator;

import model.Song;

/**
 * Orders songs by title, ignoring case.
 */
public final class ComparatorFactory implements Comparator<Song> {
    public ComparatorFactory(int kind) {
    }

    @Override
    public int compare(Song a, Song b) {
        return a.title.compareToIgnoreCase(b.title);
    }
}
