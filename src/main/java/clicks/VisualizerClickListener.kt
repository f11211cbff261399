/*
 * On click, casts the target to MainActivity and asks it to ensure permissions. It passes a block
 * that starts MyMixesActivity through ActivityNavigator, so when and whether that block runs is
 * decided by ensurePermissions.
 */
package clicks

import android.view.View
import app.navigation.ActivityNavigator
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MainActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MyMixesActivity

/**
 * Kind 1: the main screen's visualizer button opens the mixes player, whose mini player shows the
 * visualization, once the permissions are granted.
 */
class VisualizerClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = target as MainActivity
        activity.ensurePermissions { ActivityNavigator.start(activity, MyMixesActivity::class.java) }
    }
}
