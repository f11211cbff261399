/*
 * kind and view are not read; every click casts target to StartingActivity and opens the drum
 * screen, so any other target throws ClassCastException.
 */
package start

import android.view.View
import app.navigation.ActivityNavigator
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.StartingActivity
import cynevex.djmixerplayer.remixsong.bassbooster.beatepack.CNX_DrumActivity

/** Kind 2: the start screen's start button opens the drum pad screen. */
class StartClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        ActivityNavigator.start(target as StartingActivity, CNX_DrumActivity::class.java)
    }
}
