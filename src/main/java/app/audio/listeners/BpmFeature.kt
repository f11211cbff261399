package app.audio.listeners

import android.media.MediaPlayer
import android.view.View
import androidx.core.view.isVisible
import mixer.MixerHolder

/**
 * Tempo panel of the mixer. speed is the tempo factor it sets (1 = original tempo); a deck's player
 * gets it when the deck starts playing.
 */
class BpmFeature(
    val mixerHolder: MixerHolder,
    val panel: View?,
) {
    var speed = 1f

    fun setActive(active: Boolean) {
        panel?.isVisible = active
    }

    /** Closes the panel, fading it out when animate is set. */
    fun dismiss(animate: Boolean) {
        val view = panel ?: return
        if (animate) {
            view.animate().alpha(0f).withEndAction { view.isVisible = false; view.alpha = 1f }.start()
        } else {
            view.isVisible = false
        }
    }

    companion object {
        /** PlaybackParams throw on a player in an invalid state; the speed is then left as it was. */
        @JvmStatic
        fun applySpeed(player: MediaPlayer, speed: Float) {
            runCatching { player.playbackParams = player.playbackParams.setSpeed(speed) }
        }
    }
}
