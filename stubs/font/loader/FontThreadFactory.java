// Stand-in for AndroidX core's font RequestExecutor thread factory under an obfuscated name: plain named threads.
package font.loader;

import java.util.concurrent.ThreadFactory;

public final class FontThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        // The thread keeps the default priority here; AndroidX's factory sets the priority it was
        // built with when the thread starts.
        return new Thread(runnable, "fonts-androidx");
    }
}
