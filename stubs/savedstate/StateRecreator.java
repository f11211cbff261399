// Stand-in for an AndroidX saved-state internal (obfuscated name): its recreator observer, which does nothing.
package savedstate;

import androidx.lifecycle.LifecycleObserver;

public final class StateRecreator implements LifecycleObserver {
    public StateRecreator(StateRegistryOwner owner) {}
}
