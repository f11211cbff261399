/*
 * On click, casts the target to MainActivity and passes the click to a kind-7
 * ScreenActionClickListener built over its tracker. A null tracker makes the click do nothing.
 */
package clicks

import android.view.View
import app.clicks.ScreenActionClickListener
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MainActivity

/**
 * Kind 1: the main screen's "mix of the day" card; its mix-of-the-day player does the rest
 * (ScreenActionClickListener kind 7: stop the mix, open the audio samples once permitted).
 */
class MixOfDayClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val player = (target as MainActivity).tracker ?: return
        ScreenActionClickListener(player, 7).onClick(view)
    }
}
