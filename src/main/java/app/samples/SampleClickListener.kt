/*
 * Each click casts target to BeatPlayer and plays track 4, so any other target throws
 * ClassCastException.
 */
package app.samples

import android.view.View
import app.audio.listeners.BeatPlayer

/** Drum pad 4 of the mixer's drum pads panel: plays beat track 4. */
class SampleClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        (target as BeatPlayer).playTrack(4)
    }
}
