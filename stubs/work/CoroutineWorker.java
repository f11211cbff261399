// Stand-in for WorkManager CoroutineWorker's private future-cancel hook (the obfuscated static a), which no public API exposes: does nothing.
package work;

public class CoroutineWorker {
    public static void a(CoroutineWorker worker) { }
}
