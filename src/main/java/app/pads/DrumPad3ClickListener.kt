/*
 * Each click casts target to BeatPlayer and plays track 3, so any other target throws
 * ClassCastException.
 */
package app.pads

import android.view.View
import app.audio.listeners.BeatPlayer

/** Drum pad 3 of the mixer's drum pads panel: plays beat track 3. */
class DrumPad3ClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        (target as BeatPlayer).playTrack(3)
    }
}
