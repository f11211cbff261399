/*
 * Keeps one process-wide holder of the default SharedPreferences, created lazily on first request.
 * It is built from the application context, so the static instance does not hold on to an
 * activity.
 */
package app.playback;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PreferencesManager {
    public static PreferencesManager instance;

    public final SharedPreferences preferences;

    public PreferencesManager(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The first caller's context creates the instance; contexts passed on later calls are ignored.
     */
    public static PreferencesManager getInstance(Context context) {
        if (PreferencesManager.instance == null)
            PreferencesManager.instance = new PreferencesManager(context.getApplicationContext());

        return PreferencesManager.instance;
    }
}
