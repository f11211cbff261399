// Stand-in for a library internal (renamed by the obfuscator), which can't be had here: plain.
package recreation;

public final class CallbacksRemoval implements Runnable {
    private final android.app.Application application;
    private final ActivityRestarter.LifecycleWatcher watcher;

    public CallbacksRemoval(android.app.Application application, ActivityRestarter.LifecycleWatcher watcher) {
        this.application = application;
        this.watcher = watcher;
    }

    @Override public void run() { application.unregisterActivityLifecycleCallbacks(watcher); }
}
