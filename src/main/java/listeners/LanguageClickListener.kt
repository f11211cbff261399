/*
 * Shows a single-choice dialog of speech languages and saves the chosen code. The names array and
 * the codes array must list the languages in the same order, because the chosen index is read from
 * the codes.
 */
package listeners

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.SettingsActivity
import cynevex.djmixerplayer.remixsong.bassbooster.R

/**
 * Kind 2: the settings' language row picks the language name ringtones are spoken in, kept as "lng"
 * in the MyPrefs preferences that the name ringtone screen reads.
 */
class LanguageClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = target as SettingsActivity
        val prefs = activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val codes = activity.resources.getStringArray(R.array.speech_language_codes)
        // A stored code missing from the array gives -1, so no item is checked; with no stored
        // value the first code is used and checked.
        val current = codes.indexOf(prefs.getString("lng", codes[0]))
        AlertDialog.Builder(activity)
            .setTitle(R.string.speech_language)
            .setSingleChoiceItems(R.array.speech_language_names, current) { dialog, which ->
                prefs.edit().putString("lng", codes[which]).apply()
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
