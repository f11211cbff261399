// Stand-in for an AndroidX SavedStateHandle internal (renamed by the obfuscator): its live, provided and saved values.
package app.state.bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public class BundleHolder {
    public final Map<String, Object> liveStates = new LinkedHashMap<>();
    public final Map<String, Object> savedProviders = new LinkedHashMap<>();
    public final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * Only values changes here; SavedStateHandle.set also updates the key's live state.
     */
    public void put(String key, Object value) {
        values.put(key, value);
    }
}
