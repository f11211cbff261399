/*
 * Runs a two-deck slip feature: deck A uses mixerHolder's left player and deck B uses deckHolder's
 * right player, and each deck has an on flag, a length label and an anchor position, all painted
 * onto bound views. Starting a deck bumps its volatile version counter and starts two threads, and
 * each worker loop runs only while its captured version still matches, so a stop, a tap or a new
 * start ends older loops. The loop sets an anchor from BPM and speed, then repeatedly waits the
 * slip length and seeks back, posting the position to the UI thread. buildState snapshots the
 * fields for stateListener, and every lateinit view must be bound before any update or start call.
 */
package app.audio.listeners

import mixer.MixerHolder
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity
import cynevex.djmixerplayer.remixsong.bassbooster.R
import androidx.core.content.ContextCompat
import android.content.res.ColorStateList
import android.media.MediaPlayer
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Locale
import kotlin.math.abs

class SlipController(
    val rootLayout: ConstraintLayout,
    val activity: NewMixerActivity,
    @JvmField val mixerHolder: MixerHolder,
    @JvmField val deckHolder: MixerHolder,
    val initialState: SlipState?,
    val stateListener: (SlipState) -> Unit
) {
    /**
     * Immutable snapshot of both decks' flags, length labels and anchors, built by buildState and
     * passed to stateListener.
     */
    data class SlipState(
        val isStaticA: Boolean,
        val isStaticB: Boolean,
        val slipA: String,
        val slipB: String,
        val anchorA: Int,
        val anchorB: Int
    )

    /**
     * None of these views is assigned here; calling any update, start or time-display method
     * before they are set throws UninitializedPropertyAccessException.
     */
    lateinit var ivSlipIconA: ImageView
    lateinit var ivSlipIconB: ImageView
    lateinit var lySlipContinueA: ConstraintLayout
    lateinit var lySlipContinueB: ConstraintLayout
    lateinit var ivSlipFlipA: ImageView
    lateinit var ivSlipFlipB: ImageView
    lateinit var tvCurrentSliptimeA: TextView
    lateinit var tvCurrentSliptimeB: TextView
    lateinit var tvLoopLeftState: TextView
    lateinit var tvLoopRightState: TextView
    lateinit var tvSlipLabelA: TextView
    lateinit var tvSlipLabelB: TextView
    lateinit var tvOutA: TextView
    lateinit var tvOutB: TextView
    /**
     * Indices 0 to 5 are deck A's length buttons and 6 to 11 are deck B's. The update loops pick
     * the selected button by comparing its text with slipValueA or slipValueB.
     */
    lateinit var tvSlipArr: Array<TextView>

    /**
     * The worker loops only compensate while this snapshot says the deck is on, so it must be set
     * as well as isStaticA/B for any seeking to happen.
     */
    var currentState: SlipState? = null
    /** Saved state waiting to be applied once the views are bound; null afterwards. */
    var state: SlipState? = null

    /**
     * Per-deck slip-on flags, read by the worker threads: clearing one makes that deck's loop exit
     * on its next pass.
     */
    @JvmField var isStaticA = false
    @JvmField var isStaticB = false
    /**
     * Anchors are written by the worker threads when a slip starts.
     */
    @JvmField var anchorA = 0
    @JvmField var anchorB = 0

    val slipButtonIds = intArrayOf(
        R.id.tv_0_016d,
        R.id.tv_0_032d,
        R.id.tv_0_062d,
        R.id.tv_0_125d,
        R.id.tv_0_25d,
        R.id.tv_0_5d,
        R.id.tv_1d,
        R.id.tv_2d,
        R.id.tv_4d,
        R.id.tv_8d,
        R.id.tv_16d,
        R.id.tv_32d
    )

    /**
     * Parallel to slipLabels by index. For example, label "8" is index 9, which gives 3000 ms, and
     * "1/4" is index 4, which gives 250 ms.
     */
    @JvmField val slipTimesMs = intArrayOf(
        15, 30, 60, 125, 250, 500,
        1000, 1500, 2000, 3000,
        6000, 12000, 24000, 48000
    )

    /**
     * slipValueA/B must be one of these labels, because indexOf returns -1 for anything else and
     * the array lookup then throws inside the worker thread.
     */
    @JvmField val slipLabels = arrayListOf("1/64","1/32","1/16","1/8","1/4","1/2","1","2","4","8","16","32","64","128")

    /**
     * The default "8" maps to 3000 ms through slipTimesMs.
     */
    @JvmField var slipValueA = "8"
    @JvmField var slipValueB = "8"

    /**
     * Master switch: handleSlipTap ignores taps while it is false, the loops skip compensation,
     * and compensateA/B do nothing.
     */
    var slipEnabled: Boolean = false

    /**
     * Highlights deck A's out button while slip is on and shows the plain ripple style when it is
     * off.
     */
    fun updateOutStateA() {
        if (isStaticA) {
            tvOutA.setBackgroundResource(R.drawable.button_bg_on)
            tvOutA.setTextColor(ContextCompat.getColor(activity, R.color.white))
        } else {
            tvOutA.setBackgroundResource(R.drawable.bg_ripple)
            tvOutA.setTextColor(ContextCompat.getColor(activity, R.color.black2))
        }
    }

    fun updateOutStateB() {
        if (isStaticB) {
            tvOutB.setBackgroundResource(R.drawable.button_bg_on)
            tvOutB.setTextColor(ContextCompat.getColor(activity, R.color.white))
        } else {
            tvOutB.setBackgroundResource(R.drawable.bg_ripple)
            tvOutB.setTextColor(ContextCompat.getColor(activity, R.color.black2))
        }
    }

    /**
     * Call this after changing flags, labels or anchors so the listener receives a fresh snapshot.
     */
    fun notifyStateChanged() {

        stateListener(buildState())
    }

    /**
     * Looks up the same players the slip loops use and shows a toast naming the deck when it has
     * no player or is not playing. The Toast calls mean it belongs on the UI thread.
     */
    fun checkDeckPlaying(isLeft: Boolean): Boolean {
        val player = if (isLeft) mixerHolder.host.leftPlayer else deckHolder.host.rightPlayer
        if (player == null) { Toast.makeText(activity, "No track selected for ${if (isLeft) "left" else "right"} deck", Toast.LENGTH_SHORT).show(); return false }
        if (!player.isPlaying) { Toast.makeText(activity, "The ${if (isLeft) "left" else "right"} deck is not playing", Toast.LENGTH_SHORT).show(); return false }
        return true
    }

    fun buildState() =
        SlipState(
            isStaticA,
            isStaticB,
            slipValueA,
            slipValueB,
            anchorA,
            anchorB
        )

    /**
     * If the deck is on and playing, this restarts the slip, and the new version ends the older
     * loops. Otherwise it only bumps the version, which stops any running loops without clearing
     * isStaticA/B.
     */
    fun handleSlipTap(isLeft: Boolean) {
        if (!slipEnabled) return

        if (isLeft) {
            if (isStaticA && isPlaying(mixerHolder.host.leftPlayer)) {
                startSlipA()
            } else {
                slipVersionA++
            }
        } else {
            if (isStaticB && isPlaying(deckHolder.host.rightPlayer)) {
                startSlipB()
            } else {
                slipVersionB++
            }
        }
    }

    // ---------- UI helpers ----------
    fun updateSlipButtonsA() {
        // Only deck A's six buttons are touched. When slip is off they are all reset to the
        // unselected style.
        for (i in 0 until 6) {
            // Safety Check: If Slip is OFF, clear everything
            if (!isStaticA) {
                tvSlipArr[i].setBackgroundResource(R.drawable.bg_ripple)
                tvSlipArr[i].setTextColor(ContextCompat.getColor(activity, R.color.black2))
                continue
            }
            if (slipValueA == tvSlipArr[i].text.toString()) {
                tvSlipArr[i].setBackgroundResource(R.drawable.button_bg_on)
                tvSlipArr[i].setTextColor(ContextCompat.getColor(activity, R.color.white))
            } else {
                tvSlipArr[i].setBackgroundResource(R.drawable.bg_ripple)
                tvSlipArr[i].setTextColor(ContextCompat.getColor(activity, R.color.black2))
            }
        }
    }

    fun updateSlipButtonsB() {
        for (i in 6 until 12) {
            if (!isStaticB) {
                tvSlipArr[i].setBackgroundResource(R.drawable.bg_ripple)
                tvSlipArr[i].setTextColor(ContextCompat.getColor(activity, R.color.black2))
                continue
            }
            if (slipValueB == tvSlipArr[i].text.toString()) {
                tvSlipArr[i].setBackgroundResource(R.drawable.button_bg_on)
                tvSlipArr[i].setTextColor(ContextCompat.getColor(activity, R.color.white))
            } else {
                tvSlipArr[i].setBackgroundResource(R.drawable.bg_ripple)
                tvSlipArr[i].setTextColor(ContextCompat.getColor(activity, R.color.black2))
            }
        }
    }

    /**
     * Incremented by every start, stop and non-starting tap, and compared by the workers on each
     * pass. Volatile makes increments from the UI thread visible to them.
     */
    @Volatile @JvmField
    var slipVersionA: Long = 0
    @Volatile @JvmField
    var slipVersionB: Long = 0

    fun startSlipA() {
        val player = mixerHolder.host.leftPlayer ?: return
        if (!isPlaying(player)) return
        if (!isStaticA) return
        // The bump comes before the capture so that loops started earlier for deck A see a
        // mismatch and exit.
        slipVersionA++
        val myVersion = slipVersionA
        // This worker keeps the deck inside the loop window around anchorA.
        Thread(PrimarySyncRunnable(this, myVersion)).start()

        Thread {
            // Resolved once per start, so a label changed later takes effect only on the next
            // start.
            val slipMs = slipTimesMs[slipLabels.indexOf(slipValueA)].toLong()
            val speedLeft = mixerHolder.host.leftSpeed
            val bpmLeft = mixerHolder.host.leftTapBpm
            // When the current BPM is null, only this thread ends early; the sync runnable started
            // just above keeps running.
            val currentBpmLeft = deckHolder.host.leftCurrentBpm?.toFloat() ?: return@Thread
            val bpmMixedLeft = DJCalculationUtils.calculateBpmWithSpeed(bpmLeft, speedLeft, currentBpmLeft)
            val bpmDiffLeft = abs(bpmLeft - bpmMixedLeft)
            // The BPM difference is applied directly as milliseconds. With tap BPM 120 and mixed
            // BPM 126, anchorA becomes the position minus 6. When the two are equal, anchorA keeps
            // its previous value.
            if (bpmMixedLeft > bpmLeft) {
                anchorA = player.currentPositionOf() - bpmDiffLeft.toInt()
            } else if (bpmMixedLeft < bpmLeft) {
                anchorA = player.currentPositionOf() + bpmDiffLeft.toInt()
            }
            var nextTempStart = anchorA
            // Remaining track time from the anchor. With a duration of 180000 and an anchor of
            // 60000 this is 120000, and at speed 1.0 the two checks below are the same test, so
            // 120000 ms of wall time pass before the first compensation.
            val slipDuration = (player.duration - nextTempStart).toLong()
            val completResult = slipDuration / speedLeft
            val startTime = System.currentTimeMillis()
            while (slipVersionA == myVersion && isPlaying(player) && isStaticA) {
                if (slipEnabled && currentState?.isStaticA == true) {
                    val elapsed = System.currentTimeMillis() - startTime
                    val checkResult = elapsed / speedLeft
                    if (checkResult >= completResult || elapsed >= slipDuration) {
                        val newpos = player.currentPositionOf()
                        // Re-reads the position so that compensateA seeks back to where playback
                        // stood when this wait began.
                        if (newpos != nextTempStart) nextTempStart = newpos
                        // Blocks this thread for the slip length plus the catch-up sleep, so the
                        // time label is not refreshed during that span.
                        compensateA(player, slipMs, nextTempStart)
                    }
                }
                // TextViews may only be changed on the main thread, so the label update is posted
                // there. At a 2 ms loop sleep this posts hundreds of updates a second.
                activity.runOnUiThread { tvCurrentSliptimeA.text = player.currentPositionOf().formatTime() }
                Thread.sleep(2)
            }
        }.start()
    }

    fun startSlipB() {
        val player = deckHolder.host.rightPlayer ?: return
        if (!isPlaying(player)) return
        if (!isStaticB) return
        slipVersionB++
        val myVersion = slipVersionB
        Thread(SecondarySyncRunnable(this, myVersion)).start()

        Thread {
            val slipMs = slipTimesMs[slipLabels.indexOf(slipValueB)].toLong()
            val speedRight = mixerHolder.host.rightSpeed
            val bpmRight = mixerHolder.host.rightTapBpm
            val currentBpmRight = deckHolder.host.rightCurrentBpm?.toFloat() ?: return@Thread
            val bpmMixedRight = DJCalculationUtils.calculateBpmWithSpeed(bpmRight, speedRight, currentBpmRight)
            val bpmDiffRight = abs(bpmRight - bpmMixedRight)
            if (bpmMixedRight > bpmRight) {
                anchorB = player.currentPositionOf() - bpmDiffRight.toInt()
            } else if (bpmMixedRight < bpmRight) {
                anchorB = player.currentPositionOf() + bpmDiffRight.toInt()
            }
            var nextTempStart = anchorB
            val slipDuration = (player.duration - nextTempStart).toLong()
            val completResult = slipDuration / speedRight
            val startTime = System.currentTimeMillis()
            while (slipVersionB == myVersion && isPlaying(player) && isStaticB) {
                if (slipEnabled && currentState?.isStaticB == true) {
                    val elapsed = System.currentTimeMillis() - startTime
                    val checkResult = elapsed / speedRight
                    if (checkResult >= completResult || elapsed >= slipDuration) {
                        val newpos = player.currentPositionOf()
                        if (newpos != nextTempStart) nextTempStart = newpos
                        compensateB(player, slipMs, nextTempStart)
                    }
                }
                activity.runOnUiThread { tvCurrentSliptimeB.text = player.currentPositionOf().formatTime() }
                Thread.sleep(2)
            }
        }.start()
    }

    /**
     * Sleeps in 30 ms steps until slipMs is reached, rounded up to a multiple of 30 (125 becomes
     * 150), and returns early if playback stops. It then seeks back to start and sleeps the
     * distance played divided by speed. For example, start 50000, endPos 53000 and speed 1.0 give
     * a seek to 50000 followed by a 3000 ms sleep.
     */
    private fun compensateA(player: MediaPlayer?, slipMs: Long, start: Int) {
        if (player == null || !isPlaying(player)) return
        var playedDuring = 0L
        if (slipEnabled) {
            while (playedDuring < slipMs && isPlaying(player)) {
                val t = 30L
                Thread.sleep(t)
                playedDuring += t
            }
            if (!isPlaying(player)) return
            val endPos = player.currentPositionOf()
            player.let {
                if (isPlaying(it)) it.seekTo(start)
            }
            val wait = (endPos - start)
            if (wait > 0) Thread.sleep((wait / mixerHolder.host.leftSpeed).toLong())
        }
    }

    /**
     * Mirrors compensateA, except the seek goes to deckHolder's right player fetched again at that
     * moment rather than the passed player, and the catch-up uses rightSpeed.
     */
    private fun compensateB(player: MediaPlayer?, slipMs: Long, start: Int) {
        if (player == null || !isPlaying(player)) return
        var playedDuring = 0L
        if (slipEnabled) {
            while (playedDuring < slipMs && isPlaying(player)) {
                val t = 30L
                Thread.sleep(t)
                playedDuring += t
            }
            if (!isPlaying(player)) return
            val endPos = player.currentPositionOf()
            deckHolder.host.rightPlayer?.let {
                if (isPlaying(it)) it.seekTo(start)
            }
            val wait = (endPos - start)
            if (wait > 0) Thread.sleep((wait / mixerHolder.host.rightSpeed).toLong())
        }
    }

    /**
     * Clearing the flag and bumping the version both end deck A's loops. Views and the listener
     * are not updated here, so callers must call updateSlipViewsA and notifyStateChanged
     * themselves.
     */
    fun stopSlipA() {
        isStaticA = false
        slipVersionA++
    }

    fun stopSlipB() {
        isStaticB = false
        slipVersionB++
    }

    /**
     * The third field is hundredths of a second. For example, 83456 gives total 83, m 1, s 23 and
     * ms 45, which formats as "1:23:45".
     */
    private fun Int.formatTime(): String {
        val total = this / 1000
        val m = total / 60
        val s = total % 60
        val ms = (this % 1000) / 10
        return String.format(Locale.US, "%d:%02d:%02d", m, s, ms)
    }

    // ---------- View update helpers ----------
    fun updateSlipViewsA() {
        if (isStaticA) {
            lySlipContinueA.setBackgroundResource(R.drawable.rounded_bg)
            lySlipContinueA.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.black2))

            tvLoopLeftState.text = activity.getString(R.string.on)
            tvLoopLeftState.setBackgroundResource(R.drawable.rounded_bg)
            tvLoopLeftState.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.black2))
            tvLoopLeftState.setTextColor(ContextCompat.getColor(activity, R.color.blue_700))

            tvCurrentSliptimeA.setBackgroundResource(R.drawable.rounded_outline_on)
            tvCurrentSliptimeA.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.grey_700))
            tvCurrentSliptimeA.setTextColor(ContextCompat.getColor(activity, R.color.black2))

            ivSlipFlipA.setColorFilter(ContextCompat.getColor(activity, R.color.grey_500))

        } else {
            lySlipContinueA.setBackgroundResource(R.drawable.rounded_bg)
            // A null tint removes the tint so the drawable's own colors show.
            lySlipContinueA.backgroundTintList = null

            tvLoopLeftState.text = activity.getString(R.string.off)
            tvLoopLeftState.setBackgroundResource(R.drawable.rounded_bg)
            tvLoopLeftState.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.grey_600))
            tvLoopLeftState.setTextColor(ContextCompat.getColor(activity, R.color.grey_500))

            tvCurrentSliptimeA.setBackgroundResource(R.drawable.rounded_outline_on)
            tvCurrentSliptimeA.backgroundTintList = null
            tvCurrentSliptimeA.setTextColor(ContextCompat.getColor(activity, R.color.black2))

            ivSlipFlipA.setColorFilter(ContextCompat.getColor(activity, R.color.black2))
        }
    }

    fun updateSlipViewsB() {
        if (isStaticB) {
            lySlipContinueB.setBackgroundResource(R.drawable.rounded_bg)
            lySlipContinueB.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.black2))

            tvLoopRightState.text = activity.getString(R.string.on)
            tvLoopRightState.setBackgroundResource(R.drawable.rounded_bg)
            tvLoopRightState.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.black2))
            tvLoopRightState.setTextColor(ContextCompat.getColor(activity, R.color.blue_700))

            tvCurrentSliptimeB.setBackgroundResource(R.drawable.rounded_outline_on)
            tvCurrentSliptimeB.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.grey_700))
            tvCurrentSliptimeB.setTextColor(ContextCompat.getColor(activity, R.color.black2))

            ivSlipFlipB.setColorFilter(ContextCompat.getColor(activity, R.color.grey_500))
        } else {
            lySlipContinueB.setBackgroundResource(R.drawable.rounded_bg)
            lySlipContinueB.backgroundTintList = null

            tvLoopRightState.text = activity.getString(R.string.off)
            tvLoopRightState.setBackgroundResource(R.drawable.rounded_bg)
            tvLoopRightState.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.grey_600))
            tvLoopRightState.setTextColor(ContextCompat.getColor(activity, R.color.grey_500))

            tvCurrentSliptimeB.setBackgroundResource(R.drawable.rounded_outline_on)
            tvCurrentSliptimeB.backgroundTintList = null
            tvCurrentSliptimeB.setTextColor(ContextCompat.getColor(activity, R.color.black2))

            ivSlipFlipB.setColorFilter(ContextCompat.getColor(activity, R.color.black2))
        }
    }

    companion object {
        /**
         * MediaPlayer.isPlaying and currentPosition can throw IllegalStateException in some player
         * states. These wrappers turn a null player or any exception into false and 0, so the
         * loops end or read 0 instead of crashing.
         */
        @JvmStatic fun isPlaying(p: MediaPlayer?): Boolean = runCatching { p != null && p.isPlaying }.getOrDefault(false); @JvmStatic fun MediaPlayer?.currentPositionOf(): Int = try { this?.currentPosition ?: 0 } catch (_: Exception) { 0 }
    }
}
