// Stand-in for an obfuscated RxJava internal (a scheduled work item): a Runnable.
package work;

public final class WorkQueue {
    public interface Item extends Runnable {
    }
}
