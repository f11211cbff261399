// Stand-in for a renamed internal of an outside library (a string set kept in SharedPreferences), which can't be had here.
package app.bridge;

import android.content.SharedPreferences;

import java.util.Set;

public class PrefsStringSet {
    public SharedPreferences prefs;
    public String key;
    public Set<String> values;
    public char separatorChar;
}
