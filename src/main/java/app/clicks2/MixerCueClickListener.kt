/*
 * Handles clicks on the mixer's right-deck controls. Id 0 opens the right track picker, and any
 * other id opens the right deck's CUE panel. The panel branch highlights the clicked view, shows
 * the panel, records it as current and, unless clicks are being replayed, as the last choice. It
 * then saves the panel state and refreshes tooltips.
 */
package app.clicks2

import android.view.View
import android.widget.ImageView
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity

class MixerCueClickListener(
    val activity: NewMixerActivity,
    val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                // Opens the right-side picker only when rightTrackPath is null or empty.
                if (activity.rightTrackPath.isNullOrEmpty())
                    activity.openTrackPicker(NewMixerActivity.TrackSide.RIGHT)
            }

            else -> {
                val deck = NewMixerActivity.DeckSide.RIGHT
                // The cast requires the clicked view to be an ImageView.
                NewMixerActivity.highlightButton(activity,deck, view as ImageView)

                val panelType = NewMixerActivity.PanelType.CUE
                NewMixerActivity.showPanel(activity,deck, panelType)
                activity.currentPanel = panelType

                // While performingClicks is true, lastPanel and lastSide keep their earlier values
                // and only currentPanel changes.
                if (!activity.performingClicks) {
                    activity.lastPanel = panelType
                    activity.lastSide = null
                }

                // Runs after the fields above are set, whether or not performingClicks skipped the
                // last-panel update.
                activity.persistPanelState()
                activity.tooltipHelper?.refresh()
            }
        }
    }
}
