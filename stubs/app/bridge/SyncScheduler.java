// Stand-in for an internal of Firebase Cloud Messaging (obfuscated names; Firebase is not in the build), which can't be had here: does nothing.
package app.bridge;

public class SyncScheduler {
    public final java.util.ArrayDeque<Object> pending = new java.util.ArrayDeque<>();
    public boolean syncScheduled;

    public void scheduleSync(long delay) { }
}
