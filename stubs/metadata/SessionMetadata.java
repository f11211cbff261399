// Stand-in for a crash reporter's session user-metadata (an internal under a made-up name), which can't be had
// here: the store writes nothing.
package metadata;

import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public class SessionMetadata {
    public String sessionId;
    public final Store store = new Store();

    public static class Store {
        public void writeKeys(String sessionId, Map<String, String> keys, boolean internal) { }
    }

    public class SerializableKeys {
        public final SessionMetadata this$0 = SessionMetadata.this;
        public final AtomicReference<Runnable> pendingTask = new AtomicReference<>();
        public final AtomicMarkableReference<KeyValueMap> keysReference =
                new AtomicMarkableReference<>(new KeyValueMap(), false);
        public boolean internal;
    }
}
