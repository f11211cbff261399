/*
 * Handles two kinds of click: action 0 rewrites the rate dialog's seven state flags, and any other
 * action shows the MIX panel on the left mixer deck. The panel branch uses the same highlight,
 * show, remember and persist steps as the other panel buttons.
 */
package app.clicks

import android.view.View
import android.widget.ImageView
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity
import kotlinx.coroutines.flow.update

// Shared click listener; [action] selects which handler runs for [owner].
class MixModeClickListener(
    val owner: Any,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val vm = (owner as RateBarDialog).viewModel()
                vm.state.update { state -> state.copy(false, false, false, false, true, false, false) }
            }
            else -> {
                val activity = owner as NewMixerActivity
                val side = NewMixerActivity.DeckSide.LEFT
                NewMixerActivity.highlightButton(activity, side, v as ImageView)
                val panel = NewMixerActivity.PanelType.MIX
                NewMixerActivity.showPanel(activity, side, panel)
                activity.leftPanel = panel
                // Replayed clicks, while performingClicks is set, leave lastPanel and lastSide as
                // they were.
                if (!activity.performingClicks) {
                    activity.lastPanel = panel
                    activity.lastSide = null
                }
                activity.persistPanelState()
                activity.tooltipHelper?.refresh()
            }
        }
    }
}
