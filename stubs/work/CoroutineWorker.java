// Stand-in for WorkManager's CoroutineWorker (androidx.work; WorkManager is not in this build): its future-cancel hook, which does nothing here.
package work;

public class CoroutineWorker {
    public static void a(CoroutineWorker worker) { }
}
