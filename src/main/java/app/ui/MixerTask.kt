/*
 * Runs one of several jobs on a single target object, chosen by taskId, so one Runnable type can
 * carry many unrelated actions. Each case casts target to the type it expects, so a taskId paired
 * with the wrong target throws ClassCastException. Case 1 does the heavy work. It binds the
 * equalizer, cue and looper views of a NewMixerActivity and attaches their listeners. It restores
 * any saved cue and slip state once, clearing it after use, and then sets the equalizer side and
 * calls handleSlipTap for both flags.
 */
package app.ui

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.audio.listeners.ClearSecondSlotClickListener
import app.audio.listeners.ClearSlotClickListener
import app.audio.listeners.CueLayoutClickListener
import app.audio.listeners.CuePadController
import app.audio.listeners.FeatureViewClickListener
import app.audio.listeners.SlipController
import app.cards.SlipBToggleListener
import app.clicks.ClickHandler
import app.clicks2.EditClickListener
import app.clicks2.PlaybackState
import app.events2.ActionClickListener
import app.events2.ClickRouter
import app.events2.IndexedClickListener
import app.events2.RouterClickListener
import app.events2.SecondaryClickListener
import app.media.PickSongAdapter
import com.applovin.impl.l4_2
import com.applovin.impl.sdk.k
import com.google.android.material.button.MaterialButton
import com.vungle.ads.internal.n_2
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity
import cynevex.djmixerplayer.remixsong.bassbooster.R
import cynevex.djmixerplayer.remixsong.bassbooster.View.VerticalSeekBar

/**
 * target must match taskId: a function for 0, NewMixerActivity for 1, PickSongAdapter for 2, the
 * three imported types for 3 to 5, and MaterialButton for any other id.
 */
class MixerTask(
    @JvmField val target: Any,
    @JvmField val taskId: Int
) : Runnable {

    override fun run() {
        when (taskId) {

            // Calls the stored function and discards its result; the cast only checks that target
            // is a function taking no arguments.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val action = target as () -> Any?
                action.invoke()
            }

            1 -> {
                val activity = target as NewMixerActivity

                with(activity.equalizerFeature) {

                    // Each id is looked up in eqRoot and stored at the same index in the band
                    // array, so that array must be at least as long as the id list. Every band bar
                    // gets a 0 to 3000 range and the shared bandSeekListener.
                    leftBandIds.forEachIndexed { i, id ->
                        leftBandSeekBars[i] =
                            eqRoot.findViewById<VerticalSeekBar>(id).apply {
                                max = 3000
                                setOnSeekBarChangeListener(bandSeekListener)
                            }
                    }

                    rightBandIds.forEachIndexed { i, id ->
                        rightBandSeekBars[i] =
                            eqRoot.findViewById<VerticalSeekBar>(id).apply {
                                max = 3000
                                setOnSeekBarChangeListener(bandSeekListener)
                            }
                    }

                    cbSyncLeft = listOf<CheckBox>(
                        eqRoot.findViewById(R.id.cb_eqSync_left_1),
                        eqRoot.findViewById(R.id.cb_eqSync_left_2),
                        eqRoot.findViewById(R.id.cb_eqSync_left_3),
                        eqRoot.findViewById(R.id.cb_eqSync_left_4),
                        eqRoot.findViewById(R.id.cb_eqSync_left_5),
                        eqRoot.findViewById(R.id.cb_eqSync_left_6)
                    )

                    cbSyncRight = listOf<CheckBox>(
                        eqRoot.findViewById(R.id.cb_eqSync_right_1),
                        eqRoot.findViewById(R.id.cb_eqSync_right_2),
                        eqRoot.findViewById(R.id.cb_eqSync_right_3),
                        eqRoot.findViewById(R.id.cb_eqSync_right_4),
                        eqRoot.findViewById(R.id.cb_eqSync_right_5),
                        eqRoot.findViewById(R.id.cb_eqSync_right_6)
                    )

                    // The sync bars are the five band bars, so a checked band moves the other
                    // checked ones. The sixth sync bar on each side is that deck's volume bar, not an
                    // equalizer band. So the sixth checkbox lines up with volume.
                    syncLeftSeekBars = listOf<AppCompatSeekBar>(
                        leftBandSeekBars[0]!!,
                        leftBandSeekBars[1]!!,
                        leftBandSeekBars[2]!!,
                        leftBandSeekBars[3]!!,
                        leftBandSeekBars[4]!!,
                        volumeSeekBarA
                    )

                    // The !! on indices 0 to 4 needs the band loops above to have filled the first
                    // five slots; an empty one throws NullPointerException here.
                    syncRightSeekBars = listOf<AppCompatSeekBar>(
                        rightBandSeekBars[0]!!,
                        rightBandSeekBars[1]!!,
                        rightBandSeekBars[2]!!,
                        rightBandSeekBars[3]!!,
                        rightBandSeekBars[4]!!,
                        volumeSeekBarB
                    )

                    // Left is selected while the sync bars and levels are set up.
                    setLeftSelected(true)

                    // presenterHolder is called with both sides' band levels, read only after both
                    // band arrays are filled.
                    presenterHolder(getLeftBandLevels(), getRightBandLevels())
                }

                with(activity.cueFeature) {

                    // restoredState is copied into state, and state is set to null once applied,
                    // so a later run of this case does not restore it twice.
                    state = restoredState

                    // The six id tables per side each hold eight entries in the same slot order,
                    // A1 to A5 then B1 to B3, so index i in every table refers to the same pad.
                    val leftPadIds = intArrayOf(
                        R.id.lyCueLeftA1,R.id.lyCueLeftA2,R.id.lyCueLeftA3,R.id.lyCueLeftA4,
                        R.id.lyCueLeftA5,R.id.lyCueLeftB1,R.id.lyCueLeftB2,R.id.lyCueLeftB3
                    )

                    val leftIndexIds = intArrayOf(
                        R.id.tv_IndexCueLeftA1,R.id.tv_IndexCueLeftA2,R.id.tv_IndexCueLeftA3,
                        R.id.tv_IndexCueLeftA4,R.id.tv_IndexCueLeftA5,R.id.tv_IndexCueLeftB1,
                        R.id.tv_IndexCueLeftB2,R.id.tv_IndexCueLeftB3
                    )

                    val leftTimeIds = intArrayOf(
                        R.id.tv_cueLeftA1,R.id.tv_cueLeftA2,R.id.tv_cueLeftA3,R.id.tv_cueLeftA4,
                        R.id.tv_cueLeftA5,R.id.tv_cueLeftB1,R.id.tv_cueLeftB2,R.id.tv_cueLeftB3
                    )

                    val rightPadIds = intArrayOf(
                        R.id.lyCueRightA1,R.id.lyCueRightA2,R.id.lyCueRightA3,R.id.lyCueRightA4,
                        R.id.lyCueRightA5,R.id.lyCueRightB1,R.id.lyCueRightB2,R.id.lyCueRightB3
                    )

                    val rightIndexIds = intArrayOf(
                        R.id.tv_IndexCueRightA1,R.id.tv_IndexCueRightA2,R.id.tv_IndexCueRightA3,
                        R.id.tv_IndexCueRightA4,R.id.tv_IndexCueRightA5,R.id.tv_IndexCueRightB1,
                        R.id.tv_IndexCueRightB2,R.id.tv_IndexCueRightB3
                    )

                    val rightTimeIds = intArrayOf(
                        R.id.tv_cueRightA1,R.id.tv_cueRightA2,R.id.tv_cueRightA3,R.id.tv_cueRightA4,
                        R.id.tv_cueRightA5,R.id.tv_cueRightB1,R.id.tv_cueRightB2,R.id.tv_cueRightB3
                    )

                    val leftCloseIds = intArrayOf(
                        R.id.iv_cueCloseLeftA1,R.id.iv_cueCloseLeftA2,R.id.iv_cueCloseLeftA3,
                        R.id.iv_cueCloseLeftA4,R.id.iv_cueCloseLeftA5,R.id.iv_cueCloseLeftB1,
                        R.id.iv_cueCloseLeftB2,R.id.iv_cueCloseLeftB3
                    )

                    val rightCloseIds = intArrayOf(
                        R.id.iv_cueCloseRightA1,R.id.iv_cueCloseRightA2,R.id.iv_cueCloseRightA3,
                        R.id.iv_cueCloseRightA4,R.id.iv_cueCloseRightA5,R.id.iv_cueCloseRightB1,
                        R.id.iv_cueCloseRightB2,R.id.iv_cueCloseRightB3
                    )

                    // Array(8) reads straight from the eight-entry tables, so the tables and these
                    // sizes must change together. Left pads get CueLayoutClickListener and right
                    // pads FeatureViewClickListener with id 0, each given its own pad view.
                    cueLeftLayouts = Array(8) { i -> rootLayout.findViewById<ConstraintLayout>(leftPadIds[i]).also { it.setOnClickListener(CueLayoutClickListener(0, this, it)) } }

                    cueRightLayouts = Array(8) { i -> rootLayout.findViewById<ConstraintLayout>(rightPadIds[i]).also { it.setOnClickListener(FeatureViewClickListener(0, this, it)) } }

                    cueIndexLeft = Array(8) { i -> rootLayout.findViewById(leftIndexIds[i]) }
                    cueIndexRight = Array(8) { i -> rootLayout.findViewById(rightIndexIds[i]) }

                    cueTimeLeft = Array(8) { i -> rootLayout.findViewById(leftTimeIds[i]) }
                    cueTimeRight = Array(8) { i -> rootLayout.findViewById(rightTimeIds[i]) }

                    // Every close icon starts GONE and is bound to its slot index i; this@with is
                    // the cue feature.
                    cueCloseLeft = Array(8) { i -> rootLayout.findViewById<ImageView>(leftCloseIds[i]).apply { visibility = View.GONE; setOnClickListener(ClearSlotClickListener(this@with, i)) } }

                    cueCloseRight = Array(8) { i -> rootLayout.findViewById<ImageView>(rightCloseIds[i]).apply { visibility = View.GONE; setOnClickListener(ClearSecondSlotClickListener(this@with, i)) } }

                    clearLeftButton = rootLayout.findViewById(R.id.tv_cueClearLeft)
                    clearRightButton = rootLayout.findViewById(R.id.tv_cueClearRight)
                    clearCloseLeftButton = rootLayout.findViewById(R.id.iv_cueCloseClearLeft)
                    clearCloseRightButton = rootLayout.findViewById(R.id.iv_cueCloseClearRight)

                    clearLeftButton.setOnClickListener(IndexedClickListener(this, 2))
                    clearRightButton.setOnClickListener(SecondaryClickListener(this, 3))

                    state?.let {

                        val left = CuePadController.normalizeCues(it.leftCues)
                        val right = CuePadController.normalizeCues(it.rightCues)

                        // normalizeCues's result is read at indices 0 to 7, so it needs at least
                        // eight entries. A negative entry marks an empty slot and becomes null:
                        // [1500, -1, …] gives slot 0 a cue at 1500 and leaves slot 1 empty.
                        leftCuePositions = Array(8){ i -> if(left[i] < 0) null else left[i] }

                        rightCuePositions = Array(8){ i -> if(right[i] < 0) null else right[i] }

                        // A saved clear flag is kept only when that side has a cue: clearLeft true
                        // with all eight slots null gives clearLeftActive false.
                        clearLeftActive = it.clearLeft && leftCuePositions.any{ it != null }

                        clearRightActive = it.clearRight && rightCuePositions.any{ it != null }

                        // The slots are refreshed only after the positions and clear flags are
                        // final.
                        for(i in 0 until 8){
                            updateLeftCue(i)
                            updateRightCue(i)
                        }

                        updateLeftClearState()
                        updateRightClearState()

                        state = null

                    } ?: run {

                        // With no saved state, the same refresh runs over whatever positions the
                        // feature already holds.
                        for(i in 0 until 8){
                            updateLeftCue(i)
                            updateRightCue(i)
                        }

                        updateLeftClearState()
                        updateRightClearState()
                    }

                    // Called once, after either branch has refreshed every pad.
                    notifyStateChanged()
                }

                with(activity.looperFeature) {

                    // The slip defaults below apply only when initialState is null; saved values
                    // are applied near the end and then cleared.
                    state = initialState

                    ivSlipIconA = rootLayout.findViewById(R.id.ivSlipIconA)
                    ivSlipIconB = rootLayout.findViewById(R.id.ivSlipIconB)

                    lySlipContinueA = rootLayout.findViewById(R.id.lySlipContinueA)
                    lySlipContinueB = rootLayout.findViewById(R.id.lySlipContinueB)

                    ivSlipFlipA = rootLayout.findViewById(R.id.ivSlipFlipA)
                    ivSlipFlipB = rootLayout.findViewById(R.id.ivSlipFlipB)

                    tvCurrentSliptimeA = rootLayout.findViewById(R.id.tvCurrentSliptimeA)
                    tvCurrentSliptimeB = rootLayout.findViewById(R.id.tvCurrentSliptimeB)

                    tvLoopLeftState = rootLayout.findViewById(R.id.tvLoop_leftState)
                    tvLoopRightState = rootLayout.findViewById(R.id.tvLoop_rightState)

                    tvSlipLabelA = rootLayout.findViewById(R.id.tvSlip_a)
                    tvSlipLabelB = rootLayout.findViewById(R.id.tvSlip_b)

                    tvOutA = rootLayout.findViewById(R.id.tvOutA)
                    tvOutB = rootLayout.findViewById(R.id.tvOutB)

                    // One TextView for each id in slipButtonIds, each with
                    // FeatureViewClickListener id 1, kept in id order.
                    tvSlipArr = slipButtonIds.map { id -> rootLayout.findViewById<TextView>(id).apply { setOnClickListener(FeatureViewClickListener(1, this@with, this)) } }.toTypedArray()

                    // Without saved state, an empty slip time label is filled with "8" and the
                    // slip values are read back from the labels. A label already showing "4" keeps
                    // 4, and an empty one yields "8".
                    if(state == null){
                        if(tvCurrentSliptimeA.text.isNullOrEmpty()) tvCurrentSliptimeA.text = "8"
                        if(tvCurrentSliptimeB.text.isNullOrEmpty()) tvCurrentSliptimeB.text = "8"
                        slipValueA = (tvCurrentSliptimeA.text?.toString().orEmpty()).ifEmpty { "8" }
                        slipValueB = (tvCurrentSliptimeB.text?.toString().orEmpty()).ifEmpty { "8" }
                    }

                    ivSlipIconA.setOnClickListener(EditClickListener(this, 2))
                    ivSlipIconB.setOnClickListener(IndexedClickListener(this, 3))

                    lySlipContinueA.setOnClickListener(SecondaryClickListener(this, 4))
                    lySlipContinueB.setOnClickListener(SlipBToggleListener(this, 4))

                    tvSlipLabelA.setOnClickListener(RouterClickListener(this, 3))
                    tvSlipLabelB.setOnClickListener(ActionClickListener(this, 4))

                    tvOutA.setOnClickListener(ClickRouter(this, 3))
                    tvOutB.setOnClickListener(ClickHandler(this, 2))

                    // Both decks are first refreshed from the defaults; with saved state they are
                    // refreshed again below, in the order out, views, buttons.
                    updateSlipViewsA()
                    updateSlipViewsB()

                    updateSlipButtonsA()
                    updateSlipButtonsB()

                    updateOutStateA()
                    updateOutStateB()

                    // slipEnabled is already true when the saved values below are applied.
                    slipEnabled = true

                    // An empty saved slip value falls back to "8", the same default as a fresh
                    // start.
                    state?.let { saved ->

                        slipValueA = saved.slipA.ifEmpty { "8" }
                        slipValueB = saved.slipB.ifEmpty { "8" }

                        anchorA = saved.anchorA
                        anchorB = saved.anchorB

                        isStaticA = saved.isStaticA
                        isStaticB = saved.isStaticB

                        tvCurrentSliptimeA.text = slipValueA
                        tvCurrentSliptimeB.text = slipValueB

                        updateOutStateA()
                        updateOutStateB()

                        updateSlipViewsA()
                        updateSlipViewsB()

                        updateSlipButtonsA()
                        updateSlipButtonsB()

                        // A deck resumes slip only if it was saved as static and its player is
                        // playing now. Deck A gets its player through mixerHolder.host cast to
                        // NewMixerActivity, and deck B through deckHolder.host.
                        if(isStaticA && SlipController.isPlaying((mixerHolder.host as NewMixerActivity).leftPlayer)) startSlipA()

                        if(isStaticB && SlipController.isPlaying(deckHolder.host.rightPlayer)) startSlipB()

                        // Clearing state stops a later run of this case from applying the saved
                        // slip again.
                        state = null
                    }

                    notifyStateChanged()
                }

                // Overrides the setLeftSelected(true) made during setup: left stays selected only
                // when PlaybackState.isAppReopen is true.
                if(PlaybackState.isAppReopen) {
                    activity.equalizerFeature.setLeftSelected(true)

                } else {
                    activity.equalizerFeature.setLeftSelected(false)
                }

                // Called once with true and once with false, after both the cue and looper
                // features are bound.
                activity.looperFeature.handleSlipTap(true)
                activity.looperFeature.handleSlipTap(false)

            }

            2 -> {
                val adapter = target as PickSongAdapter
                // notifyDataSetChanged carries no detail about what changed.
                adapter.notifyDataSetChanged()
            }

            3->{
                // Cases 3 to 5 each cast target to one imported type and pass it to a static
                // method of that same type.
                val controller = target as l4_2
                l4_2.j(controller)

            }

            4->{
                val runner = target as k
                k.k(runner)

            }

            5->{
                val fire = target as n_2
                n_2.b(fire)


            }

           else->{
               val button = target as MaterialButton
               // The button's posted optical-centre update (newer Material) ends in a redraw.
               button.invalidate()

           }

        }
    }
}
