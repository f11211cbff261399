/*
 * Toggles deck B's slip and refreshes its views and state; it does nothing unless deck B is
 * playing.
 */
package app.cards

import android.view.View
import app.audio.listeners.SlipController
import app.playback.AnalyticsHelper

/** Deck B slip switch: turns slip B off, or anchors it at the right player's position and starts it. */
class SlipBToggleListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val ctrl = target as SlipController
        if (!ctrl.checkDeckPlaying(false)) return
        AnalyticsHelper.trackEvent("beat_loop_used")
        if (ctrl.isStaticB) {
            ctrl.stopSlipB()
        } else {
            // with(SlipController) brings the companion's currentPositionOf extension into scope;
            // the anchor is taken before slip starts, so it marks the position at the tap.
            ctrl.anchorB = with(SlipController) { ctrl.deckHolder.host.rightPlayer.currentPositionOf() }
            ctrl.isStaticB = true
            ctrl.startSlipB()
        }
        ctrl.updateOutStateB()
        ctrl.updateSlipViewsB()
        ctrl.updateSlipButtonsB()
        ctrl.notifyStateChanged()
    }
}
