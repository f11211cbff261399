/*
 * Dispatches one View.OnClickListener to thirteen handlers: twelve for actions 0 to 11 and one for
 * every other value. Each handler casts owner to the type it needs, so whoever builds the listener
 * must pair owner and action; a mismatch throws ClassCastException only when the view is clicked.
 * Handlers work directly on their owner's state, such as the rate dialog's state flow, the mixer's
 * left-deck panel fields, the recording panel's file and counters and the song list's sort order.
 */
package app.clicks

import android.content.Intent
import android.view.View
import android.widget.ImageView
import app.audio.listeners.BeatPlayer
import app.audio.listeners.RecordingPanel
import app.playback.ViewClickCallback
import app.player.SongsFragment
import app.reminder.ReminderHost
import app.reminder.ReminderRequest
import app.ui.dialog.BottomSheetDialogHost
import com.google.android.material.datepicker.MaterialDatePicker
import com.zipoapps.premium.base.startLikePro.StartLikeProActivity
import com.zipoapps.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MyCreationActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.SettingsActivity
import cynevex.djmixerplayer.remixsong.bassbooster.AudioCutter.SongEditActivity_tiktik
import kotlinx.coroutines.flow.update

// Shared click listener; [action] selects which handler runs for [owner].
class MenuClickListener(
    val owner: Any,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // update retries the copy until its compare-and-set succeeds, so a concurrent
                // writer to state cannot lose this change; each listener's action 0 writes its own
                // pattern of the seven positional flags.
                val vm = (owner as RateBarDialog).viewModel()
                vm.state.update { state ->
                    state.copy(true, true, true, true, false, true, true)
                }
            }
            1 -> {
                val activity = owner as PhSecretSettingsActivity
                activity.startActivity(Intent(activity, StartLikeProActivity::class.java))
            }
            2 -> (owner as MyCreationActivity).originalOnBackPressed()
            3 -> {
                val activity = owner as NewMixerActivity
                val side = NewMixerActivity.DeckSide.LEFT
                // v must be an ImageView or the cast throws; the button is highlighted before the
                // LOOP panel is shown on the left deck.
                NewMixerActivity.highlightButton(activity, side, v as ImageView)
                val panel = NewMixerActivity.PanelType.LOOP
                NewMixerActivity.showPanel(activity, side, panel)
                activity.leftPanel = panel
                // While performingClicks is true, the remembered last panel and side stay
                // untouched; otherwise lastSide is cleared, unlike the EQ handler, which stores
                // the side.
                if (!activity.performingClicks) {
                    activity.lastPanel = panel
                    activity.lastSide = null
                }
                // Runs after leftPanel and the last-panel fields are assigned, so the persisted
                // state includes this click.
                activity.persistPanelState()
                activity.tooltipHelper?.refresh()
            }
            4 -> {
                val activity = owner as SettingsActivity
                com.zipoapps.premiumhelper.d_2.k(
                    com.zipoapps.premiumhelper.d_2.a_2.a(),
                    activity.supportFragmentManager,
                    null,
                    14
                )
            }
            5 -> (owner as BottomSheetDialogHost).dismiss()
            6 -> (owner as BeatPlayer).playTrack(9)
            7 -> {
                val panel = owner as RecordingPanel
                // A click during recording only stops it, passing false. Otherwise the click
                // discards the finished take: the file is deleted before its reference is dropped,
                // the counters reset to 0, controls are disabled and playback stops.
                if (panel.isRecording) {
                    panel.stopRecording(false)
                    return
                }
                panel.outputFile?.delete()
                panel.outputFile = null
                panel.hasRecording = false
                panel.elapsedMs = 0L
                panel.updateTimeLabel()
                panel.setControlsEnabled(false)
                panel.stopPlayback()
            }
            8 -> (owner as SongEditActivity_tiktik).onBackPressed()
            9 -> (owner as ViewClickCallback).invoke(v)
            10 -> {
                val dialog = owner as MaterialDatePicker<*>
                // The picker's confirm button hands the selection to every positive-button
                // listener; dismiss() runs after it, even without the button.
                dialog.requireDialog()
                    .findViewById<View>(com.google.android.material.R.id.confirm_button)
                    ?.performClick()
                dialog.dismiss()
            }
            11 -> {
                val fragment = owner as SongsFragment
                // Flipping ascending, refreshing the order UI and then reapplying the filter
                // re-sorts the list in the new direction; two clicks restore the original order.
                fragment.ascending = !fragment.ascending
                fragment.updateOrderUi()
                fragment.applyFilter()
            }
            else -> (owner as ReminderHost).viewModel().events.post(ReminderRequest())
        }
    }
}
