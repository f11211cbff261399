// Stand-in for an obfuscated countdown of pending tasks (Play services tasks' whenAll): the fields its runnable uses; finishing does nothing.
package concurrency;

public class PendingCountdown {
    public final Object lock = new Object();
    public boolean shutDown;
    public int pendingCount;
    public Exception pendingException;

    public void onCountdownFinished() {
    }
}
