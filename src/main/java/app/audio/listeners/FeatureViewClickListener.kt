/*
 * Routes a click to cue pad handling or to slip length handling, depending on mode; target must
 * match the mode, or the cast throws.
 */
package app.audio.listeners

import android.view.View
import android.widget.TextView

/**
 * mode 0: a right-deck cue pad of a CuePadController. Any other mode: a slip length button of a
 * SlipController; buttons 0 to 5 set deck A's length and 6 to 11 deck B's, from the button text.
 */
class FeatureViewClickListener(
    val mode: Int,
    val target: Any,
    val view: View,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> (target as CuePadController).onCuePadClick(view)
            else -> {
                val ctrl = target as SlipController
                // Position in tvSlipArr picks the deck, so index 7 is deck B; a view not in the
                // array does nothing.
                val index = ctrl.tvSlipArr.indexOf(view)
                if (index < 0) return
                val isA = index < 6
                // Like the step buttons, a length is only taken while the deck plays.
                if (!ctrl.checkDeckPlaying(isA)) return
                // The button's text is stored as-is as the slip value and mirrored in that deck's
                // current-length label.
                val label = (view as TextView).text.toString()
                if (isA) {
                    ctrl.slipValueA = label
                    ctrl.tvCurrentSliptimeA.text = label
                    // The buttons are redrawn only while that deck's slip is on.
                    if (ctrl.isStaticA) ctrl.updateSlipButtonsA()
                } else {
                    ctrl.slipValueB = label
                    ctrl.tvCurrentSliptimeB.text = label
                    if (ctrl.isStaticB) ctrl.updateSlipButtonsB()
                }
                ctrl.notifyStateChanged()
            }
        }
    }
}
