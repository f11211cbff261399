/*
 * Click handler whose kind picks the screen and the action; target must be the activity that kind
 * expects, since each branch casts it without checking.
 */
package navigation

import android.view.View
import app.navigation.ActivityNavigator
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MainActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.StartingActivity
import cynevex.djmixerplayer.remixsong.bassbooster.MusicMainActivity

/**
 * Kind 1: the main screen's single-track card opens the mixer once the permissions are granted,
 * noting the time so the main screen can tell how long the mixer session lasted. Any other kind:
 * the start screen's library button opens the music library.
 */
class BackClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                // A kind 1 listener given any other target throws ClassCastException on click.
                val activity = target as MainActivity
                activity.ensurePermissions {
                    // Both values are written before the mixer starts; apply saves to memory at
                    // once and to disk later, so the main screen can read them when the user comes
                    // back.
                    activity.prefs.edit()
                        .putBoolean("expect_return_from_mixer", true)
                        .putLong("mixer_opened_at", System.currentTimeMillis())
                        .apply()
                    ActivityNavigator.start(activity, NewMixerActivity::class.java)
                }
            }
            else -> ActivityNavigator.start(target as StartingActivity, MusicMainActivity::class.java)
        }
    }
}
