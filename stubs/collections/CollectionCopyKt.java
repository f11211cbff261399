// Stand-in for Kotlin collection helpers (obfuscated names): first and last item of a list.
package collections;

import java.util.List;

public final class CollectionCopyKt {
    public static Object firstItem(List<?> list) {
        return list.get(0);
    }

    public static Object lastItem(List<?> list) {
        return list.get(list.size() - 1);
    }
}
