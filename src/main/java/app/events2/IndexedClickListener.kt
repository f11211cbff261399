/*
 * A click handler switched on kind, casting target to the type each branch expects. Kind 0 toggles
 * a debug view's minimized state, and kind 1 opens the track picker for the right deck. Kind 2
 * toggles clear mode on the left cue pads, and kind 3 steps deck B's slip value back one label.
 * Any other kind forwards a mini player action to its listener.
 */
package app.events2

import android.view.View
import androidx.core.content.ContextCompat
import app.audio.listeners.CuePadController
import app.audio.listeners.SlipController
import app.playback.AnalyticsHelper
import app.playback.MiniPlayerView
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity
import cynevex.djmixerplayer.remixsong.bassbooster.R

class IndexedClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> DebugModeView.toggleMinimized(target as DebugModeView)

            1 -> (target as NewMixerActivity).openTrackPicker(NewMixerActivity.TrackSide.RIGHT)

            2 -> {
                val ctrl = target as CuePadController
                when {
                    // A tap while clear mode is on turns it off. Otherwise clear mode is entered
                    // only if at least one left cue is set.
                    ctrl.clearLeftActive -> ctrl.disableLeftClear()
                    else -> {
                        var hasCue = false
                        for (k in ctrl.leftCuePositions.indices) {
                            if (ctrl.leftCuePositions[k] != null) {
                                hasCue = true
                                // Each pad with a cue shows its close button in place of its time
                                // label. Pads without a cue are left unchanged.
                                ctrl.cueCloseLeft[k].visibility = View.VISIBLE
                                ctrl.cueTimeLeft[k].visibility  = View.INVISIBLE
                            }
                        }
                        if (hasCue) {
                            ctrl.clearLeftActive = true
                            ctrl.clearLeftButton.isSelected = true
                            ctrl.clearLeftButton.setTextColor(
                                ContextCompat.getColor(ctrl.activity, R.color.colorPrimary)
                            )
                            ctrl.clearCloseLeftButton.imageTintList =
                                ContextCompat.getColorStateList(ctrl.activity, R.color.colorAccent)
                        }
                    }
                }
                // Runs on every path, including when no cue exists and nothing changed.
                ctrl.notifyStateChanged()
            }

            3 -> {
                val ctrl = target as SlipController
                if (!ctrl.checkDeckPlaying(false)) return
                val list = ctrl.slipLabels
                // Unlike the deck B step in ActionClickListener, there is no static-slip check
                // before stepping. At the first label, or with a value missing from slipLabels,
                // the value stays as it is instead of the slip being stopped. No event is tracked.
                val idx = list.indexOf(ctrl.slipValueB) - 1
                if (idx >= 0) {
                    ctrl.slipValueB = list[idx]
                    ctrl.tvCurrentSliptimeB.text = ctrl.slipValueB
                }
                // Buttons are refreshed only while a static slip is active.
                if (ctrl.isStaticB) ctrl.updateSlipButtonsB()
                ctrl.notifyStateChanged()
            }

            else -> {
                val view = target as MiniPlayerView
                val l = view.listener
                // With no listener set, the click does nothing and no event is tracked.
                if (l != null) {
                    AnalyticsHelper.trackEvent("mini_player_action")
                    l.onPlayerAction()
                }
            }
        }
    }
}
