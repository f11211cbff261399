/*
 * Drives two banks of eight cue pads, one per deck, keeping each pad's saved position in
 * leftCuePositions or rightCuePositions and mirroring it in the pad views. Taps reach
 * onCuePadClick, which records the playing deck's position, seeks back to a stored one, or deletes
 * the cue while that side's clear mode is on. Changes made there go to stateListener as a State in
 * which empty pads are -1, and normalizeCues turns such an IntArray back into eight slots. The
 * view fields are lateinit and must be assigned before any pad or clear method runs.
 */
package app.audio.listeners

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.playback.AnalyticsHelper
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity
import cynevex.djmixerplayer.remixsong.bassbooster.R
import mixer.MixerHolder

/**
 * Holds both decks' MixerHolder objects so pad taps can reach leftPlayer and rightPlayer through
 * their host, and stateListener receives each State built by notifyStateChanged.
 */
class CuePadController(
    val rootLayout: ConstraintLayout,
    val activity: NewMixerActivity,
    val leftHolder: MixerHolder,
    val rightHolder: MixerHolder,
    val restoredState: State?,
    val stateListener: (State) -> Unit
) {
    /**
     * Snapshot of both banks: each cue array has eight slots with -1 for an empty pad, and the
     * flags copy clearLeftActive and clearRightActive at the moment of the snapshot.
     */
    data class State(
        val leftCues: IntArray,
        val rightCues: IntArray,
        val clearLeft: Boolean,
        val clearRight: Boolean
    )

    /**
     * Parallel arrays indexed by pad number 0 to 7: the layout, index label, time label and close
     * icon at the same index form one pad, and every loop here assumes eight entries.
     */
    lateinit var cueLeftLayouts: Array<ConstraintLayout>
    lateinit var cueRightLayouts: Array<ConstraintLayout>
    lateinit var cueIndexLeft: Array<TextView>
    lateinit var cueIndexRight: Array<TextView>
    lateinit var cueTimeLeft: Array<TextView>
    lateinit var cueTimeRight: Array<TextView>
    lateinit var cueCloseLeft: Array<ImageView>
    lateinit var cueCloseRight: Array<ImageView>
    lateinit var clearLeftButton: TextView
    lateinit var clearRightButton: TextView
    lateinit var clearCloseLeftButton: ImageView
    lateinit var clearCloseRightButton: ImageView
    /**
     * Clear-mode flags; while one is true, taps on that side's pads delete cues instead of setting
     * or seeking.
     */
    @JvmField var clearLeftActive = false
    @JvmField var clearRightActive = false
    var state: State? = null

    companion object {
        /**
         * Truncates to whole seconds and never folds minutes into hours: 125999 ms gives 125 s, so
         * "02:05", and 3725000 ms gives "62:05".
         */
        fun formatTime(milliseconds: Long): String {
            val seconds = milliseconds / 1000
            val minutes = seconds / 60
            val remainingSeconds = seconds % 60
            return String.format("%02d:%02d", minutes, remainingSeconds)
        }

        // Pads without a valid cue position are stored as -1.
        fun normalizeCues(source: IntArray): IntArray =
            IntArray(8) { index -> source.getOrNull(index)?.takeIf { it >= 0 } ?: -1 }
    }

    /**
     * Returns quietly until the clear button has been assigned, and checks nothing else. With
     * clear mode on, pads holding a cue swap their time for the close icon, using INVISIBLE so the
     * time label keeps its space, while empty pads keep the time; with it off, every pad shows its
     * time and no close icon.
     */
    fun updateLeftClearState() {
        if (!::clearLeftButton.isInitialized) return
        val button = clearLeftButton
        if (clearLeftActive) {
            button.apply {
                isSelected = true
                setTextColor(ContextCompat.getColor(activity, R.color.white))
            }
            clearCloseLeftButton.imageTintList = ContextCompat.getColorStateList(activity, R.color.c_glow_light_blue)
            for (i in 0 until 8) {
                if (leftCuePositions[i] != null) {
                    cueCloseLeft[i].isVisible = true
                    cueTimeLeft[i].visibility = View.INVISIBLE
                } else {
                    cueCloseLeft[i].isVisible = false
                    cueTimeLeft[i].isVisible = true
                }
            }
        } else {
            button.apply {
                isSelected = false
                setTextColor(ContextCompat.getColor(activity, R.color.textColor60Percent))
            }
            clearCloseLeftButton.imageTintList = ContextCompat.getColorStateList(activity, R.color.textColor60Percent)
            for (i in 0 until 8) {
                cueCloseLeft[i].isVisible = false
                cueTimeLeft[i].isVisible = true
            }
        }
    }

    /**
     * Redraws one left pad from leftCuePositions without changing it: a null slot gets the empty
     * look with "00:00", a set slot the selected look with formatTime, so 65000 reads "01:05".
     * Both branches hide the close icon, so calling this in clear mode undoes that pad's
     * clear-mode look until updateLeftClearState runs.
     */
    fun updateLeftCue(index: Int) {
        val cueValue = leftCuePositions[index]
        if (cueValue == null) {
            cueLeftLayouts[index].isSelected = false
            cueIndexLeft[index].apply {
                this.backgroundTintList = null
                setTextColor(ContextCompat.getColor(activity, R.color.white))
            }
            cueTimeLeft[index].apply {
                text = "00:00"
                setTextColor(ContextCompat.getColor(activity, R.color.textColor70Percent))
            }
            cueCloseLeft[index].isVisible = false
            cueTimeLeft[index].isVisible = true
        } else {
            cueLeftLayouts[index].isSelected = true
            cueIndexLeft[index].apply {
                backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.c_1a1d2b))
                setTextColor(ContextCompat.getColor(activity, R.color.disability))
            }
            cueTimeLeft[index].apply {
                text = formatTime(cueValue.toLong())
                setTextColor(ContextCompat.getColor(activity, R.color.c_bb25fb))
            }
            cueCloseLeft[index].isVisible = false
            cueTimeLeft[index].isVisible = true
        }
    }

    /**
     * Right-deck twin of updateLeftClearState, reading rightCuePositions and the right view
     * arrays.
     */
    fun updateRightClearState() {
        if (!::clearRightButton.isInitialized) return
        val button = clearRightButton
        if (clearRightActive) {
            button.apply {
                isSelected = true
                setTextColor(ContextCompat.getColor(activity, R.color.white))
            }
            clearCloseRightButton.imageTintList = ContextCompat.getColorStateList(activity, R.color.c_glow_light_blue)
            for (i in 0 until 8) {
                if (rightCuePositions[i] != null) {
                    cueCloseRight[i].isVisible = true
                    cueTimeRight[i].visibility = View.INVISIBLE
                } else {
                    cueCloseRight[i].isVisible = false
                    cueTimeRight[i].isVisible = true
                }
            }
        } else {
            button.apply {
                isSelected = false
                setTextColor(ContextCompat.getColor(activity, R.color.textColor60Percent))
            }
            clearCloseRightButton.imageTintList = ContextCompat.getColorStateList(activity, R.color.textColor60Percent)
            for (i in 0 until 8) {
                cueCloseRight[i].isVisible = false
                cueTimeRight[i].isVisible = true
            }
        }
    }

    /**
     * Right-deck twin of updateLeftCue.
     */
    fun updateRightCue(index: Int) {
        val cueValue = rightCuePositions[index]
        if (cueValue == null) {
            cueRightLayouts[index].isSelected = false
            cueIndexRight[index].apply {
                this.backgroundTintList = null
                setTextColor(ContextCompat.getColor(activity, R.color.white))
            }
            cueTimeRight[index].apply {
                text = "00:00"
                setTextColor(ContextCompat.getColor(activity, R.color.textColor70Percent))
            }
            cueCloseRight[index].isVisible = false
            cueTimeRight[index].isVisible = true
        } else {
            cueRightLayouts[index].isSelected = true
            cueIndexRight[index].apply {
                backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.c_1a1d2b))
                setTextColor(ContextCompat.getColor(activity, R.color.disability))
            }
            cueTimeRight[index].apply {
                text = formatTime(cueValue.toLong())
                setTextColor(ContextCompat.getColor(activity, R.color.c_bb25fb))
            }
            cueCloseRight[index].isVisible = false
            cueTimeRight[index].isVisible = true
        }
    }

    /**
     * Eight slots per deck with null marking an empty pad; these arrays, not the views, feed
     * getLeftCues, getRightCues and the clear-mode checks.
     */
    @JvmField var leftCuePositions = arrayOfNulls<Int>(8)
    @JvmField var rightCuePositions = arrayOfNulls<Int>(8)

    /**
     * Clears the slot first, then restores the same empty look updateLeftCue gives a null slot; it
     * neither notifies the listener nor touches clear mode, leaving both to the caller.
     */
    fun resetLeftCue(index: Int) {
        leftCuePositions[index] = null
        cueLeftLayouts[index].isSelected = false
        cueIndexLeft[index].apply {
            this.backgroundTintList = null
            setTextColor(ContextCompat.getColor(activity, R.color.white))
        }
        cueTimeLeft[index].apply {
            text = "00:00"
            setTextColor(ContextCompat.getColor(activity, R.color.textColor70Percent))
        }
        cueCloseLeft[index].isVisible = false
        cueTimeLeft[index].isVisible = true
    }

    fun resetRightCue(index: Int) {
        rightCuePositions[index] = null
        cueRightLayouts[index].isSelected = false
        cueIndexRight[index].apply {
            this.backgroundTintList = null
            setTextColor(ContextCompat.getColor(activity, R.color.white))
        }
        cueTimeRight[index].apply {
            text = "00:00"
            setTextColor(ContextCompat.getColor(activity, R.color.textColor70Percent))
        }
        cueCloseRight[index].isVisible = false
        cueTimeRight[index].isVisible = true
    }

    /**
     * Turns nulls into -1 so the State carries a plain IntArray: [3000, null, null, ...] gives
     * [3000, -1, -1, ...].
     */
    fun getLeftCues(): IntArray =
        IntArray(8) { index -> leftCuePositions.getOrNull(index) ?: -1 }

    fun getRightCues(): IntArray =
        IntArray(8) { index -> rightCuePositions.getOrNull(index) ?: -1 }

    /**
     * Builds a new State from both banks and both clear flags and passes it to stateListener;
     * nothing here skips repeated states, so each call reaches the listener.
     */
    fun notifyStateChanged() {
        stateListener(State(getLeftCues(), getRightCues(), clearLeftActive, clearRightActive))
    }

    /**
     * Turns left clear mode off and resets the button, its close tint and every pad to show its
     * time. Unlike updateLeftClearState it reads clearLeftButton with no initialization check, so
     * the views must be assigned first.
     */
    fun disableLeftClear() {
        clearLeftActive = false
        val button = clearLeftButton
        button.apply {
            isSelected = false
            setTextColor(ContextCompat.getColor(activity, R.color.textColor60Percent))
        }
        clearCloseLeftButton.imageTintList = ContextCompat.getColorStateList(activity, R.color.textColor60Percent)
        for (i in leftCuePositions.indices) {
            cueCloseLeft[i].isVisible = false
            cueTimeLeft[i].isVisible = true
        }
    }

    /**
     * Right-deck twin of disableLeftClear.
     */
    fun disableRightClear() {
        clearRightActive = false
        val button = clearRightButton
        button.apply {
            isSelected = false
            setTextColor(ContextCompat.getColor(activity, R.color.textColor60Percent))
        }
        clearCloseRightButton.imageTintList = ContextCompat.getColorStateList(activity, R.color.textColor60Percent)
        for (i in rightCuePositions.indices) {
            cueCloseRight[i].isVisible = false
            cueTimeRight[i].isVisible = true
        }
    }

    // In clear mode a tap removes the pad's cue; otherwise it stores the current position or seeks to it.
    fun onCuePadClick(view: View) {
        // indexOf compares with equals, which for views is identity, so a view outside the left
        // bank yields -1 and moves on to the right bank.
        val leftIndex = cueLeftLayouts.indexOf(view)
        if (leftIndex != -1) {
            // Clear mode is checked before any player lookup, so deleting a cue works with no
            // player at all.
            if (clearLeftActive) {
                if (leftCuePositions[leftIndex] != null) {
                    resetLeftCue(leftIndex)
                    // Removing the last left cue also ends clear mode, so the bank never stays in
                    // clear mode with nothing to clear.
                    if (leftCuePositions.none { it != null }) {
                        disableLeftClear()
                    }
                    // Sent only when a cue was removed; tapping an empty pad in clear mode changes
                    // nothing.
                    notifyStateChanged()
                }
                return
            }

            // A missing left player shows a toast and leaves the pad untouched.
            val playback = leftHolder.host.leftPlayer
            if (playback == null) {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.turn_on_playback),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            // A stopped deck ignores the tap, so cues are neither recorded nor used while it is
            // not playing.
            if (!playback.isPlaying) {
                return
            }

            val cueValue = leftCuePositions[leftIndex]
            if (cueValue == null) {
                val currentPosition = playback.currentPosition
                // The position is stored as the player reports it; the pad then shows it through
                // formatTime, which treats it as milliseconds.
                leftCuePositions[leftIndex] = currentPosition
                updateLeftCue(leftIndex)
                // Re-applied after adding a cue so the clear button and close icons match the new
                // cue set.
                updateLeftClearState()
                notifyStateChanged()
                AnalyticsHelper.trackEvent("cue_pad_section_used")
            } else {
                // A failing seek ends the tap silently, and the analytics event is sent only after
                // a seek that returns.
                try {
                    playback.seekTo(cueValue)
                    AnalyticsHelper.trackEvent("cue_pad_section_used")
                } catch (e: Exception) {
                    return
                }
            }
            // Keeps a left pad tap from also being searched for in the right bank.
            return
        }

        val rightIndex = cueRightLayouts.indexOf(view)
        // Views from neither bank are ignored.
        if (rightIndex == -1) {
            return
        }

        // Same flow as the left bank, using rightPlayer, the right arrays and a different toast
        // string.
        if (clearRightActive) {
            if (rightCuePositions[rightIndex] != null) {
                resetRightCue(rightIndex)
                if (rightCuePositions.none { it != null }) {
                    disableRightClear()
                }
                notifyStateChanged()
            }
            return
        }

        val playback = rightHolder.host.rightPlayer
        if (playback == null) {
            Toast.makeText(
                activity,
                activity.getString(R.string.turn_on_playback_1),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (!playback.isPlaying) {
            return
        }

        val cueValue = rightCuePositions[rightIndex]
        if (cueValue == null) {
            val currentPosition = playback.currentPosition
            rightCuePositions[rightIndex] = currentPosition
            updateRightCue(rightIndex)
            updateRightClearState()
            notifyStateChanged()
            AnalyticsHelper.trackEvent("cue_pad_section_used")
        } else {
            // Errors from seekTo are swallowed here too, and no analytics event follows a failed
            // seek.
            try {
                playback.seekTo(cueValue)
                AnalyticsHelper.trackEvent("cue_pad_section_used")
            } catch (e: Exception) {
            }
        }
    }
}
