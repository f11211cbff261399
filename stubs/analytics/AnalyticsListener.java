// Stand-in for a media player's analytics listener (a library internal under a made-up name), which can't be had here.
package analytics;

public interface AnalyticsListener {
    final class EventInfo { }
}
