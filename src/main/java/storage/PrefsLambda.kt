/*
 * Each invoke asks the context again; Android caches SharedPreferences by name, so repeated calls
 * share one instance. Any kind but 1 opens app_prefs.
 */
package storage

import android.content.Context
import android.content.SharedPreferences

/**
 * Opens a screen's preferences on first use (for `by lazy`). Kind 1 is the main screen's store,
 * which remembers when the mixer was opened from it.
 */
class PrefsLambda(private val context: Context, private val kind: Int) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences =
        context.getSharedPreferences(if (kind == 1) "main_screen" else "app_prefs", Context.MODE_PRIVATE)
}
