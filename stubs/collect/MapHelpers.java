// Stand-in for a Kotlin collection helper (obfuscated name): a mutable copy of a map.
package collect;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapHelpers {
    public static Map<Object, Object> toMutableMap(Map<?, ?> map) {
        return new LinkedHashMap<>(map);
    }
}
