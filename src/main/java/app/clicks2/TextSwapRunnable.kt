/*
 * Runnable that swaps in the current loading message and fades the text view back to full opacity.
 */
package app.clicks2

import android.widget.TextView
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.RingtoneMakerActivity

/**
 * Ends the fade-out of a rotating loading message: kind 0 shows the activity's current message and
 * fades it back in.
 */
class TextSwapRunnable(
    val textView: TextView,
    val messages: List<*>,
    val activity: RingtoneMakerActivity,
    val kind: Int
) : Runnable {
    override fun run() {
        // loadingMessageIndex must lie within messages, or the list lookup throws.
        textView.text = messages[activity.loadingMessageIndex].toString()
        // The 150 ms fade-in restores the alpha the earlier fade-out lowered.
        textView.animate().alpha(1f).setDuration(150L).start()
    }
}
