// Stand-in for a library internal (renamed by the obfuscator), which can't be had here: plain.
package recreation;

public final class TokenHandoff implements Runnable {
    public TokenHandoff(ActivityRestarter.LifecycleWatcher watcher, Object token) { }

    @Override public void run() { }
}
