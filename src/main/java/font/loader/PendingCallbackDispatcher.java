/*
 * Delivers one typeface result to every callback queued under a family name in
 * TypefaceLoader.pendingCallbacks. The list is taken out under TypefaceLoader.lock, so each queued
 * list is handed out by one accept only.
 */
package font.loader;

import java.util.ArrayList;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Consumer;

public final class PendingCallbackDispatcher implements Consumer {
    public final String familyName;

    public PendingCallbackDispatcher(String familyName) {
        this.familyName = familyName;
    }

    @Override
    public final void accept(Object value) {
        TypefaceLoader.TypefaceResult result = (TypefaceLoader.TypefaceResult) value;
        ArrayList<Consumer<TypefaceLoader.TypefaceResult>> callbacks;
        synchronized (TypefaceLoader.lock) {
            SimpleArrayMap<String, ArrayList<Consumer<TypefaceLoader.TypefaceResult>>> pending = TypefaceLoader.pendingCallbacks;
            callbacks = pending.get(familyName);
            // No list is queued for this family, or an earlier accept already removed it, so
            // nothing is notified.
            if (callbacks == null) {
                return;
            }
            // Removing the entry before releasing the lock means a second accept for the same
            // family finds null and returns.
            pending.remove(familyName);
        }
        // notify outside the lock so callbacks may register new requests
        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.get(i).accept(result);
        }
    }
}
