package start

import android.view.View
import app.navigation.ActivityNavigator
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MainActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.StartingActivity

/** Kind 2: the start screen's start button opens the main screen. */
class StartClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        ActivityNavigator.start(target as StartingActivity, MainActivity::class.java)
    }
}
