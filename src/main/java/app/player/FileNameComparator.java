/*
 * Orders song paths by their last path segment, ignoring case. The order is reversed when the
 * owner's sortAscending is false.
 */
package app.player;

import java.util.Comparator;

public final class FileNameComparator implements Comparator {
    public final MusicPlayerFragment owner;

    public FileNameComparator(MusicPlayerFragment owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object o1, Object o2) {
        String a = (String) o1;
        String b = (String) o2;
        int r = MusicPlayerFragment.fileName(a).compareToIgnoreCase(MusicPlayerFragment.fileName(b));
        // The flag is read on every compare, so a toggle takes effect on the next sort. For
        // example, "b.mp3" vs "A.mp3" gives a positive result when ascending and a negative one
        // when descending.
        return owner.sortAscending ? r : -r;
    }
}
