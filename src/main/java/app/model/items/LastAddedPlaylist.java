/*
 * Builds a "last added" playlist from the last_added_interval preference. The chosen interval
 * becomes a span in milliseconds that ends now. Songs whose date_added is later than the start of
 * that span are returned, newest first. Calendar positions come from an ElapsedTime object created
 * for this query.
 */
package app.model.items;

import time.ElapsedTime;

import prefs.AppPreferences;

import songs.SongLoader;
import songs.SongResult;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public final class LastAddedPlaylist extends AbsSmartPlaylist {
    public static final Parcelable.Creator<LastAddedPlaylist> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new LastAddedPlaylist(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new LastAddedPlaylist[i];
        }
    };

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public LastAddedPlaylist(Context context) {
        // The name and icon come from app resources, so a Context is needed at construction.
        super(context.getString(2131951957), 2131231178);
    }

    @Override // app.model.items.AbsSmartPlaylist
    public final ArrayList querySongs(Context context) {
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        ElapsedTime elapsedTime = new ElapsedTime(1);
        String string = appPreferences.preferences.getString("last_added_interval", "");
        // 65535 marks an empty or unknown preference value. It matches no case in the next switch,
        // so the default branch handles it, the same as this_month.
        char c = 65535;
        switch (string) {
            case "past_seven_days":
                c = 0;
                break;
            case "past_three_months":
                c = 1;
                break;
            case "this_week":
                c = 2;
                break;
            case "this_year":
                c = 3;
                break;
            case "this_month":
                c = 4;
                break;
            case "today":
                c = 5;
                break;
        }
        // Length of the chosen interval in milliseconds, counted back from now.
        long actualMaximum = 0;
        switch (c) {
            case 0:
                // 604800000 ms is 7 × 86400000, seven full days, added on top of the time elapsed
                // today.
                actualMaximum = elapsedTime.sinceMidnight() + 604800000;
                break;
            case 1:
                Calendar calendar = elapsedTime.calendar;
                actualMaximum = elapsedTime.sinceMonthStart();
                int month = calendar.get(Calendar.MONTH);
                // Adds the full day counts of the three months before the current one, wrapping
                // January back to December. The year is read once from calendar. Example: in March
                // of a non-leap year it adds February, January and December, 28 + 31 + 31 = 90
                // days.
                for (int step = 0; step < 3; step++) {
                    month--;
                    if (month < 0) {
                        month = 11;
                    }
                    actualMaximum += new GregorianCalendar(calendar.get(Calendar.YEAR), month, 1).getActualMaximum(Calendar.DAY_OF_MONTH) * 86400000L;
                }
                break;
            case 2:
                actualMaximum = elapsedTime.sinceMidnight();
                // Days since the calendar's first day of the week, kept in 0..6 by the +7 and %7.
                // Example: Wednesday (4) with a Sunday start (1) gives (4 - 1 + 7) % 7 = 3. With a
                // Monday start (2) it gives 2.
                int firstDayOfWeek = (elapsedTime.calendar.get(Calendar.DAY_OF_WEEK) - elapsedTime.calendar.getFirstDayOfWeek() + 7) % 7;
                if (firstDayOfWeek > 0) {
                    actualMaximum += firstDayOfWeek * 86400000L;
                    break;
                }
                break;
            case 3:
                Calendar calendar2 = elapsedTime.calendar;
                actualMaximum = elapsedTime.sinceMonthStart();
                // Walks back from the previous month to January, adding each month's day count.
                // Example: in April it adds March, February and January. In January the loop does
                // not run.
                int pastMonth = calendar2.get(Calendar.MONTH) - 1;
                while (pastMonth >= 0) {
                    int monthBefore = pastMonth - 1;
                    actualMaximum += new GregorianCalendar(calendar2.get(Calendar.YEAR), pastMonth, 1).getActualMaximum(Calendar.DAY_OF_MONTH) * 86400000L;
                    pastMonth = monthBefore;
                }
                break;
            case 4:
                actualMaximum = elapsedTime.sinceMonthStart();
                break;
            case 5:
                actualMaximum = elapsedTime.sinceMidnight();
                break;
            default:
                actualMaximum = elapsedTime.sinceMonthStart();
                break;
        }
        // The cutoff is converted from milliseconds to seconds before it is compared with
        // date_added.
        SongResult songResult = SongLoader.query(context, "date_added>?", new String[]{String.valueOf((System.currentTimeMillis() - actualMaximum) / 1000)}, "date_added DESC");
        return SongLoader.toSongList(songResult);
    }

    @Override // app.model.items.AbsSmartPlaylist
    public final void clearSongs(FragmentActivity activity) {
    }

    public LastAddedPlaylist(Parcel parcel) {
        super(parcel);
    }
}
