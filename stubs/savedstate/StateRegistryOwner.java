// Stand-in for an AndroidX saved-state internal (obfuscated name): an owner of a lifecycle.
package savedstate;

import androidx.lifecycle.Lifecycle;

public interface StateRegistryOwner {
    Lifecycle getLifecycle();
}
