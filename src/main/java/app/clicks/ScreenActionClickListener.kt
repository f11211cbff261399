/*
 * Routes clicks by action to handlers on several owners: rate dialog flags, the secret settings
 * screen's two-way choice, the mixer's CUE panel, back navigation, track 8 on a BeatPlayer,
 * renaming a finished recording, opening the ringtone screen, a permission-gated step on
 * MixOfDayPlayer and a view callback. Each branch casts owner to its own type, so whoever builds
 * the listener must pair owner and action correctly. Any action above 8 falls through to the song
 * list's back handling.
 */
package app.clicks

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import app.audio.listeners.BeatPlayer
import app.audio.listeners.RecordingPanel
import app.audio.listeners.RenameCallback
import app.navigation.ActivityNavigator
import app.playback.MixOfDayPlayer
import app.playback.ViewClickCallback
import app.player.SongsFragment
import app.runtime.SwitchableThunk
import app.ui.dialog.RenameSheet
import app.ui.dialog.SlideDialogFragment
import I.D_2
import Ja.e_2
import com.zipoapps.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import com.zipoapps.premiumhelper.ui.settings.secret.d_2
import com.zipoapps.premiumhelper.ui.settings.secret.g_2
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.SettingsActivity
import cynevex.djmixerplayer.remixsong.bassbooster.AudioCutter.MyRingtoneActivity_tiktik
import cynevex.djmixerplayer.remixsong.bassbooster.AudioCutter.SongEditActivity_tiktik
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Shared click listener; [action] selects which handler runs for [owner].
class ScreenActionClickListener(
    val owner: Any,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val vm = (owner as RateBarDialog).viewModel()
                vm.state.update { state -> state.copy(true, true, true, false, true, false, false) }
            }
            1 -> {
                val activity = owner as PhSecretSettingsActivity
                val vm = activity.c.value
                when (
                    if (activity.d_4.h.getCheckedButtonId() == 2131362112) {
                        d_2.a_2.Firebase
                    } else {
                        d_2.a_2.Toto
                    }
                ) {
                    // The Toto path runs on Dispatchers.IO inside viewModelScope, so it is
                    // cancelled when the view model is cleared.
                    d_2.a_2.Toto -> vm.viewModelScope.launch(Dispatchers.IO, block = g_2(vm, null))
                    d_2.a_2.Firebase -> {
                        // The state is set to the Firebase value before the asynchronous task
                        // starts; the completion listener registered below wraps the callback
                        // built from vm.
                        vm.b.update { d_2.b_2.b_3(d_2.a_2.Firebase) }
                        val premiumHelper = com.zipoapps.premiumhelper.d_2.a_2.a()
                        val callback = D_2(vm, 1)
                        premiumHelper.i.a.a.a().addOnCompleteListener(e_2(callback))
                    }
                }
            }
            2 -> {
                val activity = owner as NewMixerActivity
                val side = NewMixerActivity.DeckSide.LEFT
                NewMixerActivity.highlightButton(activity, side, v as ImageView)
                val panel = NewMixerActivity.PanelType.CUE
                NewMixerActivity.showPanel(activity, side, panel)
                activity.leftPanel = panel
                // As with the other panel buttons, replayed clicks keep the remembered panel, and
                // otherwise lastSide is cleared.
                if (!activity.performingClicks) {
                    activity.lastPanel = panel
                    activity.lastSide = null
                }
                activity.persistPanelState()
                activity.tooltipHelper?.refresh()
            }
            3 -> (owner as SettingsActivity).onBackPressed()
            4 -> (owner as BeatPlayer).playTrack(8)
            5 -> {
                val panel = owner as RecordingPanel
                // Renaming needs a finished take: without hasRecording or an output file, or while
                // recording, the click does nothing.
                if (panel.hasRecording) {
                    val file = panel.outputFile
                    if (file != null && !panel.isRecording) {
                        // The suggested name drops the extension, so a file named take.mp3 offers
                        // take.
                        val defaultName = file.nameWithoutExtension
                        val activity = panel.activity
                        val isLandscape =
                            activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                        // Both variants get the same argument key, listener and fragment tag, so
                        // whichever one is shown reports to this RenameCallback for the panel.
                        val callback = RenameCallback(panel)
                        // Landscape uses the dialog variant, portrait the bottom sheet
                        if (isLandscape) {
                            val dialog = SlideDialogFragment()
                            val bundle = Bundle()
                            bundle.putString("arg_default_name", defaultName)
                            dialog.arguments = bundle
                            dialog.listener = callback
                            dialog.show(activity.supportFragmentManager, "RecordingNameSheet")
                        } else {
                            val sheet = RenameSheet()
                            val bundle = Bundle()
                            bundle.putString("arg_default_name", defaultName)
                            sheet.arguments = bundle
                            sheet.listener = callback
                            sheet.show(activity.supportFragmentManager, "RecordingNameSheet")
                        }
                    }
                }
            }
            6 -> ActivityNavigator.start(owner as SongEditActivity_tiktik, MyRingtoneActivity_tiktik::class.java)
            7 -> {
                val player = owner as MixOfDayPlayer
                player.runWithPermission(SwitchableThunk(player, 3))
            }
            8 -> (owner as ViewClickCallback).invoke(v)
            else -> (owner as SongsFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
