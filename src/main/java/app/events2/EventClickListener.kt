/*
 * Toggles the beat player's octaveShift on each tap, mirrors it in the view's selected state and
 * re-applies the pad backgrounds.
 */
package app.events2

import android.view.View
import android.widget.LinearLayout
import app.audio.listeners.BeatPlayer

/**
 * Dub pad switch of the drum pads panel: moves the pads to the next set of twelve beat tracks, or
 * back, and reshuffles the pad backgrounds.
 */
class EventClickListener(
    val kind: Int,
    val player: BeatPlayer,
    val pads: List<LinearLayout?>,
) : View.OnClickListener {
    override fun onClick(v: View) {
        player.octaveShift = !player.octaveShift
        // The selected state lets a selector drawable show whether the shift is on.
        v.isSelected = player.octaveShift
        // Backgrounds are reassigned after the flag changes, so they follow the new set.
        player.assignBackgrounds(pads)
    }
}
