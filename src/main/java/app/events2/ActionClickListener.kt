/*
 * Routes a single click handler to one of six actions, chosen by the kind number given at
 * construction. Each action casts target to the type it needs. Kind 0 switches a debug view's
 * filter to network logs. Kind 1 toggles play and pause on the mixer's left deck. Kind 2 resets
 * the ringtone editor to its empty state, and kind 3 dismisses a slide dialog. Kind 4 steps deck
 * B's slip value back one label, and any other kind shares the mini player's recent file through
 * the system chooser.
 */
package app.events2

import android.content.ClipData
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import app.audio.listeners.BpmFeature
import app.audio.listeners.SlipController
import app.clicks2.PlayIconAction
import app.clicks2.PlaybackState
import app.playback.AnalyticsHelper
import app.playback.MiniPlayerView
import app.ui.dialog.SlideDialogFragment
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.RingtoneMakerActivity
import cynevex.djmixerplayer.remixsong.bassbooster.R
import java.io.File

/**
 * The creator must pair target and kind correctly, because each branch casts target without a
 * check. A kind given the wrong target type throws ClassCastException on the first click.
 */
class ActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val dbg = target as DebugModeView
                val resolved = LogSource.NETWORK
                // The list is refreshed only when the filter actually changes, so tapping the tab
                // that is already selected does not rebuild the list.
                if (dbg.filter != resolved) {
                    dbg.filter = resolved
                    dbg.refreshList()
                }
            }

            1 -> {
                val act = target as NewMixerActivity
                val path = act.leftTrackPath
                // With no left track loaded there is nothing to play. The click shows a toast and
                // returns before the visualizer update and state save at the end.
                if (path.isNullOrEmpty()) {
                    Toast.makeText(act, act.getString(R.string.no_track_selected), Toast.LENGTH_SHORT).show()
                    return
                }
                val player = act.leftPlayer
                // A playing deck is paused. A paused deck, or one with no player yet, is started.
                // Both paths call syncAnimations and handleSlipTap with the same true argument.
                if (player != null && player.isPlaying) {
                    player.pause()
                    act.ibTrackLeftPlay.setImageResource(R.drawable.ic_mixer_play)
                    act.diskFeature.syncAnimations(true)
                    act.looperFeature.handleSlipTap(true)
                } else {
                    // The player is created on the first play. It is stored on the activity and in
                    // PlaybackState so both refer to the same instance. The equalizer and volumes
                    // are attached before start is called below.
                    if (player == null) {
                        val newPlayer = act.startTrackPlayer(path, true, PlayIconAction(act, 0))
                        act.leftPlayer = newPlayer
                        PlaybackState.leftPlayer = newPlayer
                        act.equalizerFeature.attachLeftEqualizer()
                        act.applyVolumes()
                        val bpm = act.bpmFeature
                        // The current BPM speed is applied on every start, whether the player is
                        // new or reused. It goes to the leftPlayer read through bpmFeature's host.
                        val pl = (bpm.mixerHolder.host as NewMixerActivity).leftPlayer
                        if (pl != null) BpmFeature.applySpeed(pl, bpm.speed)
                    } else {
                        val bpm = act.bpmFeature
                        val pl = (bpm.mixerHolder.host as NewMixerActivity).leftPlayer
                        if (pl != null) BpmFeature.applySpeed(pl, bpm.speed)
                    }
                    // An exception from requestAudioFocus or start is caught and shown as a toast.
                    // The lines after the failing call are skipped, so the icon keeps its play
                    // image.
                    try {
                        act.requestAudioFocus()
                        act.leftPlayer?.start()
                        act.ibTrackLeftPlay.setImageResource(R.drawable.ic_mixer_pause)
                        act.diskFeature.syncAnimations(true)
                        act.looperFeature.handleSlipTap(true)
                    } catch (e: Exception) {
                        Toast.makeText(act, act.getString(R.string.no_app_audio_file), Toast.LENGTH_SHORT).show()
                    }
                }
                // Runs after both pause and play, so the visualizer and the saved state follow the
                // new playing state.
                act.updateVisualizer()
                act.persistState()
            }

            2 -> {
                val act = target as RingtoneMakerActivity
                // Clears everything tied to the loaded audio: the player, the loaded flag, the
                // path, the selection and the segments. The labels, controls and waveform are then
                // redrawn from these cleared values.
                act.resetPlayer(true)
                act.isAudioLoaded = false
                act.audioPath = null
                act.resetSelection()
                act.segments.clear()
                act.updateTimeLabels()
                act.updateControls()
                act.updateWaveformView()
                // The checkboxes and the stored fade flags and durations are reset separately, so
                // the UI and the stored values both show no fade.
                act.cbFadeIn.isChecked = false
                act.cbFadeOut.isChecked = false
                act.fadeInEnabled = false
                act.fadeOutEnabled = false
                act.fadeInDuration = 0.0f
                act.fadeOutDuration = 0.0f
                act.waveformSeekBar.visibility = View.INVISIBLE
                act.showEmptyState()
            }
            3 -> (target as SlideDialogFragment).dismiss()
            4 -> {
                val ctrl = target as SlipController
                // The step applies only while deck B is playing and a static slip is active.
                // Otherwise the click does nothing and no event is tracked.
                if (!ctrl.checkDeckPlaying(false)) return
                if (!ctrl.isStaticB) return
                AnalyticsHelper.trackEvent("beat_loop_used")
                val list = ctrl.slipLabels
                // Selects the previous entry in slipLabels. Example: with labels [a, b, c] and
                // current b, the index is 0, so a is chosen. At a, the index is -1. A value
                // missing from the list gives -2. In both of those cases the slip is stopped
                // instead.
                val idx = list.indexOf(ctrl.slipValueB) - 1
                if (idx >= 0) {
                    ctrl.slipValueB = list[idx]
                    ctrl.tvCurrentSliptimeB.text = ctrl.slipValueB
                } else {
                    ctrl.stopSlipB()
                }
                // The out state, views, buttons and listeners are refreshed in both cases, after
                // the new value or the stopped state is settled.
                ctrl.updateOutStateB()
                ctrl.updateSlipViewsB()
                ctrl.updateSlipButtonsB()
                ctrl.notifyStateChanged()
            }

            else -> {
                val view = target as MiniPlayerView
                AnalyticsHelper.trackEvent("mini_player_action")
                val path = view.sharePath
                val act = view.activity
                // A blank path and a missing file show different toasts. Both return before any
                // share is attempted.
                if (path.isNullOrBlank()) {
                    Toast.makeText(act, R.string.minimizer_share_failed, Toast.LENGTH_SHORT).show()
                    return
                }
                val file = File(path)
                if (!file.exists()) {
                    Toast.makeText(act, R.string.minimizer_no_recent, Toast.LENGTH_SHORT).show()
                    return
                }
                // Try the ".fileprovider" authority first, then fall back to ".provider"
                var uri = run {
                    // getUriForFile throws when the authority is not declared or the file lies
                    // outside its configured paths. Each failure becomes null, so the next
                    // authority is tried, and then the null check below decides.
                    try {
                        FileProvider.getUriForFile(act, act.packageName + ".fileprovider", file)
                    } catch (ignored: Exception) {
                        null
                    } ?: try {
                        FileProvider.getUriForFile(act, act.packageName + ".provider", file)
                    } catch (ignored: Exception) {
                        null
                    }
                }
                if (uri == null) {
                    Toast.makeText(act, R.string.minimizer_share_failed, Toast.LENGTH_SHORT).show()
                    return
                }
                // The URI is carried in the stream extra and in ClipData, together with the read
                // grant flag, so the receiving app can open the file.
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "audio/*"
                    putExtra(Intent.EXTRA_STREAM, uri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    clipData = ClipData.newRawUri("mix", uri)
                }
                try {
                    // lastShareTime is recorded before the chooser is launched, so it is set even
                    // when startActivity then throws.
                    view.lastShareTime = SystemClock.elapsedRealtime()
                    act.startActivity(Intent.createChooser(shareIntent, act.getString(R.string.minimizer_share_title)))
                } catch (ignored: Exception) {
                    Toast.makeText(act, R.string.minimizer_share_failed, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
