// Stand-in for a Kotlin collection helper (obfuscated name; written as util.ListUtils, a name the app's own song-list
// helper has): the last index of a list.
package util;

import java.util.List;

public final class ListIndexes {
    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }
}
