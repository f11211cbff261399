/*
 * A click handler switched on kind, casting target to the type each branch expects. Kind 0 sets a
 * debug view's filter to analytics logs, and kind 1 shows the loop panel for the right deck. Kind
 * 2 prepares opening the browse screen from the ringtone editor, and kind 3 steps deck A's slip
 * value back one label. Kind 4 rewinds the mini player to the start. Kinds 5, 6 and above pass the
 * click unchanged to a static handler on the target's class. Here v is nullable and is passed on
 * as received.
 */
package app.events2

import android.content.Intent
import android.view.View
import android.widget.ImageView
import app.audio.listeners.SlipController
import app.playback.AnalyticsHelper
import app.playback.MiniPlayerView
import com.yandex.div.core.view2.errors.ErrorView
import com.yandex.div.internal.widget.SwitchView
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.BrowseActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.RingtoneMakerActivity
import yads.rb_2

class RouterClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val dbg = target as DebugModeView
                val resolved = LogSource.ANALYTICS
                if (dbg.filter != resolved) {
                    dbg.filter = resolved
                    dbg.refreshList()
                }
            }

            1 -> {
                val act = target as NewMixerActivity
                val side = NewMixerActivity.DeckSide.RIGHT
                // v is cast to the tapped ImageView, which is highlighted as the active panel
                // button.
                NewMixerActivity.highlightButton(act, side, v as ImageView)
                NewMixerActivity.showPanel(act, side, NewMixerActivity.PanelType.LOOP)
                act.currentPanel = NewMixerActivity.PanelType.LOOP
                // lastPanel and lastSide are updated only when performingClicks is false. While it
                // is set, the panel is shown without changing that record.
                if (!act.performingClicks) {
                    act.lastPanel = NewMixerActivity.PanelType.LOOP
                    act.lastSide = null
                }
                // Saved after currentPanel is assigned, so the stored state names the loop panel.
                act.persistPanelState()
                act.tooltipHelper?.refresh()
            }

            2 -> {
                val act = target as RingtoneMakerActivity
                val intent = Intent(act, BrowseActivity::class.java)
                // The browse intent is not started here. It is wrapped in a callback that is
                // passed on together with the activity.
                val callback = RingtoneMakerActivity.IntentLaunchCallback(act, intent)
                (com.zipoapps.premiumhelper.d_2.a_2.a().D.a as R9.f_2).j(act, callback)
            }

            3 -> {
                val ctrl = target as SlipController
                // Deck A version of the slip step. The click is ignored unless deck A is playing
                // and a static slip is on. Stepping back from the first label stops the slip.
                if (!ctrl.checkDeckPlaying(true)) return
                if (!ctrl.isStaticA) return
                AnalyticsHelper.trackEvent("beat_loop_used")
                val list = ctrl.slipLabels
                val idx = list.indexOf(ctrl.slipValueA) - 1
                if (idx >= 0) {
                    ctrl.slipValueA = list[idx]
                    ctrl.tvCurrentSliptimeA.text = ctrl.slipValueA
                } else {
                    ctrl.stopSlipA()
                }
                ctrl.updateOutStateA()
                ctrl.updateSlipViewsA()
                ctrl.updateSlipButtonsA()
                ctrl.notifyStateChanged()
            }

            4 -> {
                val view = target as MiniPlayerView
                val player = view.mediaPlayer
                if (player != null) {
                    try {
                        AnalyticsHelper.trackEvent("mini_player_action")
                        // Any exception from seeking or reading the duration is swallowed, and the
                        // progress update is then skipped.
                        player.seekTo(0)
                        view.updateProgress(0, player.duration)
                    } catch (ignored: Exception) {
                    }
                }
            }

            5 -> ErrorView.a(target as ErrorView, v)

            6 -> rb_2.a(target as rb_2, v)

            else -> SwitchView.a(target as SwitchView, v)
        }
    }
}
