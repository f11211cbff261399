// Stand-in for a Kotlin collection helper (obfuscated name): the shared empty list.
package collections;

import java.util.Collections;
import java.util.List;

public final class UiStateFactory {
    public static final List<Object> EMPTY = Collections.emptyList();
}
