// Stand-in for a media player's analytics callback (a library internal under a made-up name), which can't be had here.
package analytics;

public interface AnalyticsCallback {
    final class EventInfo { }
}
