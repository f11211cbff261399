/*
 * Shows a single-choice dialog of three wallpapers and saves the chosen drawable resource id. The
 * theme_names array must list them in the order of the wallpapers array, because the chosen index
 * picks from that array.
 */
package listeners

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.SettingsActivity
import cynevex.djmixerplayer.remixsong.bassbooster.R

/**
 * Kind 3: the settings' theme row picks the background picture, kept as the drawable id
 * "THEME_WALLPAPER" in the MySharedPref preferences that the screens read.
 */
class ThemeClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = target as SettingsActivity
        val prefs = activity.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
        val wallpapers = intArrayOf(R.drawable.theme_one, R.drawable.theme_two, R.drawable.theme_three)
        // A stored id that is not among the three gives -1, so no item is checked; with nothing
        // stored the first wallpaper is checked.
        val current = wallpapers.indexOf(prefs.getInt("THEME_WALLPAPER", R.drawable.theme_one))
        AlertDialog.Builder(activity)
            .setTitle(R.string.theme)
            .setSingleChoiceItems(R.array.theme_names, current) { dialog, which ->
                prefs.edit().putInt("THEME_WALLPAPER", wallpapers[which]).apply()
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
