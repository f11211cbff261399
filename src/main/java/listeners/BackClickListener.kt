/*
 * Routes a click by kind. The target is cast to the class that kind needs, so a mismatched target
 * throws ClassCastException.
 */
package listeners

import android.view.View
import androidx.activity.ComponentActivity
import app.playback.AnalyticsHelper
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.SettingsActivity

/**
 * Kind 1: a screen's back button goes back. Kind 2: the settings' "remove ads" row shows the
 * purchase offer.
 */
class BackClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Any kind other than 1 takes the offer branch.
            1 -> (target as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            else -> AnalyticsHelper.showOfferScreen(target as SettingsActivity, "remove_ads")
        }
    }
}
