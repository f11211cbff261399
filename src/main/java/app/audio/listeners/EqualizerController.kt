/*
 * Drives two five-band Android equalizers, one per player, from two rows of vertical seek bars,
 * and switches which row is visible. Each attach method creates an Equalizer on its player's audio
 * session and then pushes the current bar positions into it. The apply methods copy those
 * positions again and can be rerun at any time. Bars left null in the arrays are skipped, and the
 * lateinit sync lists must be set before syncSeekBars runs. The shared syncing flag stops sync
 * updates from re-entering themselves.
 */
package app.audio.listeners

import android.media.audiofx.Equalizer
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.clicks2.MixerCallback
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity
import cynevex.djmixerplayer.remixsong.bassbooster.R
import cynevex.djmixerplayer.remixsong.bassbooster.View.VerticalSeekBar
import mixer.MixerHolder

class EqualizerController(
    activity: NewMixerActivity,
    val eqRoot: ConstraintLayout,
    val includeEqualizerLeft: View,
    val includeEqualizerRight: View,
    val ivEqSwitchLeft: ImageView,
    val ivEqSwitchRight: ImageView,
    val volumeSeekBarA: AppCompatSeekBar,
    val volumeSeekBarB: AppCompatSeekBar,
    val syncCallback: () -> Unit,
    val mixerSource: MixerCallback,
    val mixerHolder: MixerHolder,
    val presenterHolder: (IntArray, IntArray) -> Unit,
    val locked: Boolean
) {
    /**
     * Null until an attach call succeeds, and null again if Equalizer construction throws; the
     * apply methods do nothing while it is null.
     */
    var leftEqualizer: Equalizer? = null
    var rightEqualizer: Equalizer? = null

    val leftBandIds = intArrayOf(
        R.id.seekbar_left_band_1,
        R.id.seekbar_left_band_2,
        R.id.seekbar_left_band_3,
        R.id.seekbar_left_band_4,
        R.id.seekbar_left_band_5
    )
    val rightBandIds = intArrayOf(
        R.id.seekbar_right_band_1,
        R.id.seekbar_right_band_2,
        R.id.seekbar_right_band_3,
        R.id.seekbar_right_band_4,
        R.id.seekbar_right_band_5
    )
    /**
     * Indexed like leftBandIds and filled from outside this class; null slots are skipped when
     * applying and read as 1500, which means 0 mB, when reporting levels.
     */
    val leftBandSeekBars = arrayOfNulls<VerticalSeekBar>(5)
    val rightBandSeekBars = arrayOfNulls<VerticalSeekBar>(5)
    /**
     * Changed only by setLeftSelected, which ignores calls while locked.
     */
    private var leftSelected = true
    val isLeftSelected get() = leftSelected
    /**
     * True only while syncSeekBars moves the other bars, so progress changes it causes are ignored
     * if they call back into syncSeekBars.
     */
    var syncing = false

    /**
     * Each checkbox list matches the seek bar list of the same side by index; both must be
     * initialised before syncSeekBars reads them.
     */
    lateinit var cbSyncLeft: List<CheckBox>
    lateinit var cbSyncRight: List<CheckBox>
    lateinit var syncLeftSeekBars: List<SeekBar>
    lateinit var syncRightSeekBars: List<SeekBar>

    val bandSeekListener = SeekBarListener(this)

    /**
     * Returns early and keeps any existing equalizer when there is no left player or its session
     * id is -1. Otherwise it releases the old instance before creating one at priority 0, so each
     * side holds at most one equalizer. If construction throws, the field becomes null and
     * applyLeftBands returns without doing anything.
     */
    fun attachLeftEqualizer() {
        val mp = mixerSource.activity.leftPlayer ?: return
        val sid = mp.audioSessionId
        if (sid == -1) return
        leftEqualizer?.release()
        leftEqualizer = try {
            Equalizer(0, sid).apply { setEnabled(true) }
        } catch (_: Exception) {
            null
        }
        applyLeftBands()
    }

    /**
     * Same steps as attachLeftEqualizer, but the player comes from mixerHolder.host instead of
     * mixerSource.activity.
     */
    fun attachRightEqualizer() {
        val mp = mixerHolder.host.rightPlayer ?: return
        val sid = mp.audioSessionId
        if (sid == -1) return
        rightEqualizer?.release()
        rightEqualizer = try {
            Equalizer(0, sid).apply { setEnabled(true) }
        } catch (_: Exception) {
            null
        }
        applyRightBands()
    }

    // Raw seek bar progress per band (0..3000, 1500 when a bar is missing).
    fun getLeftBandLevels(): IntArray {
        return IntArray(5) { i -> (leftBandSeekBars[i]?.progress ?: 1500).coerceIn(0, 3000) }
    }

    fun getRightBandLevels(): IntArray {
        return IntArray(5) { i -> (rightBandSeekBars[i]?.progress ?: 1500).coerceIn(0, 3000) }
    }

    /**
     * Shows one side's band panel and switch icon and hides the other side's; while locked,
     * neither leftSelected nor the views change.
     */
    fun setLeftSelected(selected: Boolean) {
        if (locked) return
        leftSelected = selected
        if (selected) {
            includeEqualizerLeft.visibility = View.VISIBLE
            includeEqualizerRight.visibility = View.GONE
            ivEqSwitchLeft.visibility = View.VISIBLE
            ivEqSwitchRight.visibility = View.GONE
            // drawable resource id
            ivEqSwitchLeft.setImageResource(2131231151)
        } else {
            includeEqualizerLeft.visibility = View.GONE
            includeEqualizerRight.visibility = View.VISIBLE
            ivEqSwitchLeft.visibility = View.GONE
            ivEqSwitchRight.visibility = View.VISIBLE
            // drawable resource id
            ivEqSwitchRight.setImageResource(2131231152)
        }
    }

    // Seek bar progress is centred on 1500, so progress - 1500 is the band level.
    fun applyLeftBands() {
        val eq = leftEqualizer ?: return
        try {
            // Caps the loop at five so indices stay inside the seek bar array even if the device
            // reports more bands; with fewer bands the extra bars are not applied.
            val count = minOf(eq.numberOfBands.toInt(), leftBandIds.size)
            val baseRange = eq.bandLevelRange
            val safeMin = baseRange[0]
            val safeMax = baseRange[1]
            for (i in 0 until count) {
                val seekBar = leftBandSeekBars[i] ?: continue
                // Example: progress 2700 gives 1200 mB. Progress 0 gives -1500, which is raised to
                // the device minimum if that is higher, such as -1200.
                val levelMb = (seekBar.progress - 1500).coerceIn(safeMin.toInt(), safeMax.toInt())
                try {
                    // The per-band catch lets later bands still be set if one fails; the outer
                    // catch covers failures reading the band count or range.
                    eq.setBandLevel(i.toShort(), levelMb.toShort())
                } catch (_: Throwable) { }
            }
        } catch (_: Exception) { }
    }

    /**
     * Mirror of applyLeftBands for the right equalizer and bars.
     */
    fun applyRightBands() {
        val eq = rightEqualizer ?: return
        try {
            val count = minOf(eq.numberOfBands.toInt(), rightBandIds.size)
            val baseRange = eq.bandLevelRange
            val safeMin = baseRange[0]
            val safeMax = baseRange[1]
            for (i in 0 until count) {
                val seekBar = rightBandSeekBars[i] ?: continue
                val levelMb = (seekBar.progress - 1500).coerceIn(safeMin.toInt(), safeMax.toInt())
                try {
                    eq.setBandLevel(i.toShort(), levelMb.toShort())
                } catch (_: Throwable) { }
            }
        } catch (_: Exception) { }
    }

    companion object {
        // Moves every other checked seek bar to the same relative position as the changed one.
        fun syncSeekBars(controller: EqualizerController, applyLeft: Boolean, changed: SeekBar, progress: Int) {
            if (controller.syncing) return
            val cbList = if (applyLeft) controller.cbSyncLeft else controller.cbSyncRight
            val seekBarList = if (applyLeft) controller.syncLeftSeekBars else controller.syncRightSeekBars
            // A bar that is not in this side's list, or whose checkbox is unchecked, leaves every
            // other bar unchanged.
            val idx = seekBarList.indexOf(changed)
            if (idx == -1) return
            val cb = cbList.getOrNull(idx) ?: return
            if (!cb.isChecked) return
            
            // A zero max would divide by zero, so sync is skipped. Example: progress 750 on max
            // 1500 gives ratio 0.5, so a checked bar with max 3000 is set to 1500.
            val maxSrc = changed.max.takeIf { it > 0 } ?: return
            val ratio = progress.toFloat() / maxSrc
            // Set before moving the other bars and cleared in finally, so any call back into this
            // method during the loop returns at once and the flag never stays set if a step
            // throws.
            controller.syncing = true
            try {
                cbList.forEachIndexed { i, checkbox ->
                    if (checkbox.isChecked) {
                        // Assumes seekBarList has at least as many entries as cbList, or this
                        // index throws.
                        val other = seekBarList[i]
                        if (other !== changed) {
                            val newProgress = (other.max * ratio).toInt().coerceIn(0, other.max)
                            if (other is VerticalSeekBar) other.setProgressAndThumb(newProgress) else other.progress = newProgress
                        }
                    }
                }
                // Runs once per sync, after every checked bar has moved, while syncing is still
                // true.
                controller.syncCallback.invoke()
            } finally {
                controller.syncing = false
            }
        }
    }
}
