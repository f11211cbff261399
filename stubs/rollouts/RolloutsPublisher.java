// Stand-in for an internal of Firebase Remote Config (renamed), which can't be had here: does nothing.
package rollouts;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public class RolloutsPublisher {
    public final StateFactory stateFactory = new StateFactory();
    public final Set subscribers = new LinkedHashSet();
    public Executor executor;

    public static class StateFactory {
        public rolloutsstate.RolloutsSnapshot fromConfig(com.google.firebase.remoteconfig.internal.b_2 config) throws configsync.RolloutsException {
            return new rolloutsstate.RolloutsSnapshot();
        }
    }
}
