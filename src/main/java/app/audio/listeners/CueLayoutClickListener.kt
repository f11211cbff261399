/*
 * Forwards a click to the controller's cue pad handling, with the pad view it was built for rather
 * than the clicked view.
 */
package app.audio.listeners

import android.view.View

/** Left-deck cue pad: stores, recalls or clears the pad's cue through the controller. */
class CueLayoutClickListener(
    val mode: Int,
    val controller: CuePadController,
    val pad: View,
) : View.OnClickListener {
    override fun onClick(v: View) {
        controller.onCuePadClick(pad)
    }
}
