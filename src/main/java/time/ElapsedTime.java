/*
 * kind is ignored; the calendar is fixed at construction, so repeated calls return the same
 * values.
 */
package time;

import java.util.Calendar;

/**
 * Time passed since the start of today or of this month, read from one calendar taken at creation.
 */
public final class ElapsedTime {
    private static final long MS_PER_DAY = 86400000L;

    public final Calendar calendar = Calendar.getInstance();

    public ElapsedTime(int kind) {
    }

    public final long sinceMidnight() {
        Calendar c = calendar;
        // Example: 14:30:05.250 gives 52,205,250 ms; on the 3rd of the month, sinceMonthStart adds
        // 2 days, giving 225,005,250.
        return ((c.get(Calendar.HOUR_OF_DAY) * 60L + c.get(Calendar.MINUTE)) * 60L + c.get(Calendar.SECOND)) * 1000L
                + c.get(Calendar.MILLISECOND);
    }

    public final long sinceMonthStart() {
        return sinceMidnight() + (calendar.get(Calendar.DAY_OF_MONTH) - 1) * MS_PER_DAY;
    }
}
