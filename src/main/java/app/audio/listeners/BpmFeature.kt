/*
 * Drives the mixer's tempo panel. The seek bar writes speed, whose setter stores it on the host
 * for both decks, applies it to each existing player and redraws the tempo and tap labels. TAP
 * buttons feed the per-deck time lists in taps; from the second tap within the window, tap
 * computes a bpm, stores it on the host and redraws the labels. Every view is optional, so with a
 * null panel nothing is wired and only direct calls do anything.
 */
package app.audio.listeners

import android.media.MediaPlayer
import android.os.SystemClock
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.isVisible
import cynevex.djmixerplayer.remixsong.bassbooster.R
import mixer.MixerHolder

/**
 * Tempo panel of the mixer. speed is the tempo factor it sets (1 = original tempo; the bar runs
 * from 0.5 to 1.5) and applies to both decks. Tapping a deck's TAP button along with its beat
 * gives that track's tempo (leftTapBpm / rightTapBpm) and the tempo heard at the current speed.
 */
class BpmFeature(
    val mixerHolder: MixerHolder,
    val panel: View?,
) {
    private val tvTempo = panel?.findViewById<TextView>(R.id.tvTempo)
    private val tvTapLeft = panel?.findViewById<TextView>(R.id.tvTapLeft)
    private val tvTapRight = panel?.findViewById<TextView>(R.id.tvTapRight)

    /** Setting it applies it to both decks and refreshes the tempo shown. */
    var speed = 1f
        set(value) {
            field = value
            val host = mixerHolder.host
            host.leftSpeed = value
            host.rightSpeed = value
            host.leftPlayer?.let { applySpeed(it, value) }
            host.rightPlayer?.let { applySpeed(it, value) }
            // Shown as a percentage: 1.1 shows 110.
            tvTempo?.text = host.getString(R.string.mixer_tempo, Math.round(value * 100))
            updateTapLabels()
        }
    /**
     * Index 0 holds deck A's tap times, index 1 deck B's.
     */
    private val taps = listOf(mutableListOf<Long>(), mutableListOf())

    init {
        panel?.findViewById<SeekBar>(R.id.sbTempo)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // progress 50 gives 1.0 and each step adds 0.01; programmatic moves set speed too,
            // since fromUser is not checked.
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) { speed = 0.5f + progress / 100f }
            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
        tvTapLeft?.setOnClickListener { tap(true) }
        tvTapRight?.setOnClickListener { tap(false) }
    }

    fun setActive(active: Boolean) {
        panel?.isVisible = active
    }

    /** Closes the panel, fading it out when animate is set. */
    fun dismiss(animate: Boolean) {
        val view = panel ?: return
        if (animate) {
            // Alpha is reset after hiding, so a later setActive(true) shows the panel fully
            // opaque.
            view.animate().alpha(0f).withEndAction { view.isVisible = false; view.alpha = 1f }.start()
        } else {
            view.isVisible = false
        }
    }

    /** A tap more than two seconds after the previous one starts a new count; the last four taps set the tempo. */
    fun tap(isLeft: Boolean) {
        val times = taps[if (isLeft) 0 else 1]
        val now = SystemClock.uptimeMillis()
        if (times.isNotEmpty() && now - times.last() > 2000) times.clear()
        times += now
        if (times.size > 4) times.removeAt(0)
        if (times.size < 2) return
        // The kept taps are averaged: four taps 500 ms apart span 1500 ms over three beats, so
        // 60000 * 3 / 1500 = 120 bpm.
        val bpm = 60000f * (times.size - 1) / (times.last() - times.first())
        val host = mixerHolder.host
        if (isLeft) host.leftTapBpm = bpm else host.rightTapBpm = bpm
        updateTapLabels()
    }

    private fun updateTapLabels() {
        val host = mixerHolder.host
        // A null current bpm on the host shows as "--".
        tvTapLeft?.text = host.getString(R.string.mixer_tap, "A", host.leftCurrentBpm?.let { Math.round(it).toString() } ?: "--")
        tvTapRight?.text = host.getString(R.string.mixer_tap, "B", host.rightCurrentBpm?.let { Math.round(it).toString() } ?: "--")
    }

    companion object {
        /** PlaybackParams throw on a player in an invalid state; the speed is then left as it was. */
        @JvmStatic
        fun applySpeed(player: MediaPlayer, speed: Float) {
            runCatching { player.playbackParams = player.playbackParams.setSpeed(speed) }
        }
    }
}
