// Stand-in for a kotlin-reflect internal (renamed by the obfuscator): a one-entry map built from a pair.
package collections;

import basics.ValuePair;
import java.util.Collections;
import java.util.Map;

public final class MapFactory {
    public static <K, V> Map<K, V> of(ValuePair<K, V> pair) {
        return Collections.singletonMap(pair.first, pair.second);
    }
}
