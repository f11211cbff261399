/*
 * Each click casts target to BeatPlayer and plays track 10, so any other target throws
 * ClassCastException.
 */
package app.pads

import android.view.View
import app.audio.listeners.BeatPlayer

/** Drum pad 10 of the mixer's drum pads panel: plays beat track 10. */
class DrumPad10ClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        (target as BeatPlayer).playTrack(10)
    }
}
