// Stand-in for a library's pending job (an internal under a made-up name), which can't be had here: does nothing.
package jobs;

public class PendingJob {
    public static void execute(PendingJob job) { }
}
