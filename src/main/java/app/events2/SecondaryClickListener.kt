/*
 * A click handler switched on kind, casting target to the type each branch expects. Kind 0 clears
 * the debug log through the view's manager, and kind 1 calls onBackPressed on the drum screen.
 * Kind 2 opens the left track picker only when no left track is loaded, and kind 3 toggles clear
 * mode on the right cue pads. Kind 4 starts or stops deck A's static slip, and kind 5 collapses
 * the mini player's bottom sheet. Kinds 6 and above pass the click to a static handler on the
 * target's class.
 */
package app.events2

import android.view.View
import app.audio.listeners.CuePadController
import app.audio.listeners.SlipController
import app.playback.AnalyticsHelper
import app.playback.MiniPlayerView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.yandex.div.internal.widget.SelectView
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity
import cynevex.djmixerplayer.remixsong.bassbooster.R
import cynevex.djmixerplayer.remixsong.bassbooster.beatepack.CNX_DrumActivity

class SecondaryClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // If debugDataManager is null, the click does nothing.
            0 -> (target as DebugModeView).debugDataManager?.clearAndNotify()

            1 -> (target as CNX_DrumActivity).onBackPressed()

            2 -> {
                val act = target as NewMixerActivity
                // With a left track already loaded, the click is ignored.
                if (act.leftTrackPath.isNullOrEmpty()) {
                    act.openTrackPicker(NewMixerActivity.TrackSide.LEFT)
                }
            }

            3 -> {
                val ctrl = target as CuePadController
                when {
                    // Mirrors the left cue clear toggle. A tap while active disables clear mode.
                    // Otherwise it turns on only if some right cue is set, and then the button is
                    // selected and recolored.
                    ctrl.clearRightActive -> ctrl.disableRightClear()
                    else -> {
                        var hasCue = false
                        for (k in ctrl.rightCuePositions.indices) {
                            if (ctrl.rightCuePositions[k] != null) {
                                hasCue = true
                                ctrl.cueCloseRight[k].visibility = View.VISIBLE
                                ctrl.cueTimeRight[k].visibility  = View.INVISIBLE
                            }
                        }
                        if (hasCue) {
                            ctrl.clearRightActive = true
                            ctrl.clearRightButton.isSelected = true
                            ctrl.clearRightButton.setTextColor(
                                ContextCompat.getColor(ctrl.activity, R.color.colorPrimary)
                            )
                            ctrl.clearCloseRightButton.imageTintList =
                                ContextCompat.getColorStateList(ctrl.activity, R.color.colorAccent)
                        }
                    }
                }
                ctrl.notifyStateChanged()
            }

            4 -> {
                val ctrl = target as SlipController
                // When deck A is not playing, the click is ignored and no event is tracked.
                if (!ctrl.checkDeckPlaying(true)) return
                AnalyticsHelper.trackEvent("beat_loop_used")
                // Toggles the slip. An active static slip is stopped. Otherwise the anchor and the
                // static flag are both set before startSlipA runs.
                if (ctrl.isStaticA) {
                    ctrl.stopSlipA()
                } else {
                    val act = ctrl.mixerHolder.host as NewMixerActivity
                    // currentPositionOf is declared in SlipController's scope, so it is reached
                    // through with. Its receiver may be null, because leftPlayer is passed without
                    // a check.
                    ctrl.anchorA = with(SlipController) { act.leftPlayer.currentPositionOf() }
                    ctrl.isStaticA = true
                    ctrl.startSlipA()
                }
                ctrl.updateOutStateA()
                ctrl.updateSlipViewsA()
                ctrl.updateSlipButtonsA()
                ctrl.notifyStateChanged()
            }

            5 -> {
                val view = target as MiniPlayerView
                AnalyticsHelper.trackEvent("mini_player_action")
                // Only the sheet state changes; the player is not touched.
                view.sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }

            6 -> MaxNativeAdView.b(target as MaxNativeAd, v)

            else -> SelectView.c(target as SelectView, v)
        }
    }
}
