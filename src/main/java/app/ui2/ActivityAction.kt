package app.ui2

import app.navigation.ActivityNavigator
import app.playback.AnalyticsHelper
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MainActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.RingtoneMakerActivity

/**
 * An action run once the main screen's permissions are granted; kind 3 (AI effects card) opens the
 * ringtone maker, as the same lambda's case 3 in app.runtime.ActionThunk does.
 */
class ActivityAction(
    val host: Any,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        AnalyticsHelper.trackEvent("ringtone_maker_opened")
        ActivityNavigator.start(host as MainActivity, RingtoneMakerActivity::class.java)
    }
}
