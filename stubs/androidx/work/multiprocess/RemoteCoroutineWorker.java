// Stand-in for androidx.work:work-multiprocess's RemoteCoroutineWorker (not served here): its future and job, by their obfuscated names.
package androidx.work.multiprocess;

public class RemoteCoroutineWorker {
    public final futures.BaseFuture g = new futures.BaseFuture();
    public final kotlinx.coroutines.CompletableJob f = kotlinx.coroutines.JobKt.Job(null);
}
