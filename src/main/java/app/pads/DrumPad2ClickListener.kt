/*
 * Each click casts target to BeatPlayer and plays track 2, so any other target throws
 * ClassCastException.
 */
package app.pads

import android.view.View
import app.audio.listeners.BeatPlayer

/** Drum pad 2 of the mixer's drum pads panel: plays beat track 2. */
class DrumPad2ClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        (target as BeatPlayer).playTrack(2)
    }
}
