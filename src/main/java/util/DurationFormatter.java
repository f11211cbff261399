package util;

import java.util.Locale;

/**
 * Text for track lengths.
 */
public final class DurationFormatter {
    private DurationFormatter() {
    }

    /**
     * m:ss, or h:mm:ss from one hour on; e.g. 185000 gives "3:05".
     */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.getDefault(), "%d:%02d", seconds / 60, seconds % 60);
    }
}
