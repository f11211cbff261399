/*
 * Opens the purchase offer from the settings screen with the source "settings". The target must be
 * a SettingsActivity, whatever the kind.
 */
package listeners

import android.view.View
import app.playback.AnalyticsHelper
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.SettingsActivity

/** Kind 1: the settings' premium row shows the purchase offer. */
class PremiumClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        AnalyticsHelper.showOfferScreen(target as SettingsActivity, "settings")
    }
}
