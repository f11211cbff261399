// Stand-in for a renamed internal of an outside library (a scheduled task), which can't be had here: does nothing.
package dialog;

public class ScheduledTask {
    public static void runScheduled(ScheduledTask target) { }
}
