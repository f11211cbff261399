/*
 * Each click casts target to BeatPlayer and plays track 12, so any other target throws
 * ClassCastException.
 */
package app.pads

import android.view.View
import app.audio.listeners.BeatPlayer

/** Drum pad 12 of the mixer's drum pads panel: plays beat track 12. */
class DrumPad12ClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        (target as BeatPlayer).playTrack(12)
    }
}
