// Stand-in for an AndroidX saved-state internal (obfuscated name): a registry's state provider.
package registry;

import android.os.Bundle;

public final class StateRegistry {
    public interface StateProvider {
        Bundle saveState();
    }
}
