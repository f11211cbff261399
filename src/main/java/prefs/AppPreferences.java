/*
 * Process-wide singleton over one SharedPreferences file, created lazily by getInstance and read
 * through typed getters with defaults.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's default shared preferences file (music player and library settings).
 */
public final class AppPreferences {
    /** Library tabs in their default order, by key. */
    public static final String DEFAULT_LIBRARY_CATEGORIES = "songs,albums,artists,genres,playlists";

    private static AppPreferences instance;

    public final SharedPreferences preferences;

    private AppPreferences(Context context) {
        // packageName + "_preferences" is the file that PreferenceManager's default preferences
        // use, so settings screens and this class see the same values.
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized AppPreferences getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding an activity; later calls
            // ignore their context argument.
            instance = new AppPreferences(context.getApplicationContext());
        }
        return instance;
    }

    /** Whether artwork is read from the audio file itself rather than from MediaStore's album art. */
    public final boolean loadFileArtwork() {
        return preferences.getBoolean("load_file_artwork", false);
    }

    /**
     * Keys of the library tabs to show, in order, from "library_categories" (comma separated).
     */
    public final List<String> getLibraryCategories() {
        String value = preferences.getString("library_categories", DEFAULT_LIBRARY_CATEGORIES);
        // Example: "songs,albums" gives [songs, albums]; copying out of Arrays.asList lets callers
        // add, remove or reorder keys.
        return new ArrayList<>(Arrays.asList(TextUtils.split(value, ",")));
    }
}
