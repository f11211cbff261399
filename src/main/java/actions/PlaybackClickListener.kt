/*
 * Opens the music player screen once permissions are granted; target must be a MainActivity, or
 * the cast throws.
 */
package actions

import android.view.View
import app.navigation.ActivityNavigator
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MainActivity
import cynevex.djmixerplayer.remixsong.bassbooster.MusicMainActivity

/**
 * Kind 1: the main screen's multi-channel card opens the music player once the permissions are
 * granted.
 */
class PlaybackClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = target as MainActivity
        activity.ensurePermissions { ActivityNavigator.start(activity, MusicMainActivity::class.java) }
    }
}
