/*
 * Click listener that runs one of five actions chosen by type. The constructor's target is cast on
 * each click to the class that action needs, so a wrong pairing throws ClassCastException only
 * when the view is tapped. Type 1 is the only branch with its own logic: it undoes the last range
 * change on RingtoneMakerActivity's slider. It relies on the activity's undoStack,
 * isProgrammaticChange flag and update methods.
 */
package app.clicks2

import android.view.View
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MainActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.RingtoneMakerActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.StartingActivity
import cynevex.djmixerplayer.remixsong.bassbooster.MusicMainActivity
import app.ui2.ActivityAction
import app.navigation.ActivityNavigator
import app.audio.listeners.BpmFeature
import app.audio.listeners.BeatPlayer

/**
 * Holds no state beyond target and type. Every click re-casts target.
 */
class MultiScreenClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {

    /**
     * Each type value selects one unrelated action for the wrapped target.
     */
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // Type 0 hands MainActivity an ActivityAction with code 3 to run through its
                // permission check.
                val mainActivity = target as MainActivity
                mainActivity.ensurePermissions(ActivityAction(mainActivity, 3))
            }
            1 -> {
                // Undo: restore the last saved selection on the range slider.
                val activity = target as RingtoneMakerActivity
                // With an empty undo stack the click does nothing.
                if (!activity.undoStack.isEmpty()) {
                    // Preview stops before the handles move, so playback does not follow a stale
                    // range.
                    activity.stopPlayback()
                    // The state is popped before the size check, so with fewer than three slider
                    // values it is discarded.
                    val undoState = activity.undoStack.removeLast()
                    // Values are copied into a list so the thumb count can be checked before
                    // indexing.
                    val rangeSlider = activity.rangeSlider
                    val values = rangeSlider.getValues().toMutableList()
                    // The slider is expected to hold three thumbs: start, centre and end.
                    if (values.size >= 3) {
                        // coerceIn below throws IllegalArgumentException if the saved start is
                        // greater than the saved end.
                        val start = undoState.start
                        val end = undoState.end
                        // The middle thumb is clamped into the restored range, e.g. a centre of 12
                        // with a range of 2..10 becomes 10.
                        val centerStart = values[1].coerceIn(start, end)
                        // The flag brackets the programmatic update so slider listeners can tell
                        // it apart from a user drag. It is cleared right after.
                        activity.isProgrammaticChange = true
                        activity.rangeSlider.applyValues(start, centerStart, end, false, true)
                        activity.isProgrammaticChange = false
                        // After the slider moves, every dependent label and the undo button are
                        // refreshed. The undo button matters because the stack has just shrunk.
                        activity.updateSelectionUi()
                        activity.updateStartTimeText()
                        activity.updateEndTimeText()
                        activity.updateUndoButton()
                        activity.updateDurationText()
                        activity.updatePlayheadText()
                    }
                }
            }
            2 -> {
                // Type 2 leaves the splash screen for the music home screen.
                val startingActivity = target as StartingActivity
                ActivityNavigator.launch(startingActivity, MusicMainActivity::class.java)
            }
            // Type 3 switches the BPM feature on. It never switches it off. Any type other than 0
            // to 3 falls to the last branch.
            3 -> {
                (target as BpmFeature).setActive(true)
            }
            else -> {
                (target as BeatPlayer).playTrack(5)
            }
        }
    }
}
