package clicks

import android.view.View
import app.runtime.SwitchableThunk
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MainActivity

/**
 * Kind 1: the main screen's "mix of the day" card stops the mix and opens the audio samples once
 * the permissions are granted.
 */
class MixOfDayClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val player = (target as MainActivity).tracker ?: return
        player.runWithPermission(SwitchableThunk(player, 3))
    }
}
