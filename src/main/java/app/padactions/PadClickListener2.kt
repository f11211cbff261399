package app.padactions

import android.view.View
import app.audio.listeners.BeatPlayer

/** Drum pad 7 of the mixer's drum pads panel: plays beat track 7. */
class PadClickListener2(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        (target as BeatPlayer).playTrack(7)
    }
}
