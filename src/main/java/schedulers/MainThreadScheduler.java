/*
 * Exposes one LooperScheduler bound to the main looper, built through a nested holder class during
 * this class's static initialization. A failure there is rethrown unchecked: errors and runtime
 * exceptions pass through unchanged, and anything else is wrapped in RuntimeException.
 */
package schedulers;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadScheduler {

    public static final LooperScheduler mainThread;

    public static final class MainThreadHolder {
        public static final LooperScheduler MAIN_THREAD = new LooperScheduler(
                new Handler(Looper.getMainLooper())
        );
    }

    static {
        LooperScheduler scheduler;
        try {
            scheduler = MainThreadHolder.MAIN_THREAD;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
        }
        mainThread = scheduler;
    }
}
