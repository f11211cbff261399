// Stand-in for a crash reporter's user-metadata key map (an internal under a made-up name), which can't be had here.
package metadata;

import java.util.HashMap;
import java.util.Map;

public class KeyValueMap {
    public final Map<String, String> keys = new HashMap<>();
}
