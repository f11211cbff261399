/*
 * Routes clicks by action: rate dialog flags, a flag toggle in the secret settings state, the EQ
 * panel on the left deck, and, for every other action, starting or stopping a microphone recording
 * on a RecordingPanel. The recording branch checks in order that a deck is playing or a take
 * exists, that RECORD_AUDIO is already granted, and that an output file can be placed in the
 * public Music folder. A toast tells the user when a check fails. On success, the panel's
 * recorder, outputFile, flags and ticker are set together, so later clicks and the ticker see a
 * consistent recording state.
 */
package app.clicks

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import app.audio.listeners.RecordingPanel
import androidx.core.content.ContextCompat
import app.equalizer.EqualizerState
import app.playback.AnalyticsHelper
import com.zipoapps.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import com.zipoapps.premiumhelper.ui.settings.secret.d_2
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity
import kotlinx.coroutines.flow.update
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Shared click listener; [action] selects which handler runs for [owner].
class RecordEqualizerClickListener(
    val owner: Any,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val vm = (owner as RateBarDialog).viewModel()
                vm.state.update { state -> state.copy(true, false, false, false, true, false, false) }
            }
            1 -> {
                val activity = owner as PhSecretSettingsActivity

                val vm = activity.c.value
                // Toggles the boolean flag of the current settings state, keeping the other values
                vm.b.update { state ->
                    when (state) {
                        is d_2.b_2.d_3 -> d_2.b_2.d_3(state.a, state.c, state.d, !state.b)
                        is d_2.b_2.c_2 -> d_2.b_2.c_2(state.a, !state.b)
                        else -> state
                    }
                }
            }
            2 -> {
                val activity = owner as NewMixerActivity
                val side = NewMixerActivity.DeckSide.LEFT
                NewMixerActivity.highlightButton(activity, side, v as ImageView)
                val panel = NewMixerActivity.PanelType.EQ
                NewMixerActivity.showPanel(activity, side, panel)
                activity.leftPanel = panel
                // Unlike the LOOP, MIX and CUE buttons, opening EQ also sets the shared
                // EqualizerState flag and marks the left equalizer selected. It also stores the
                // side, not null, as lastSide.
                EqualizerState.isActive = true
                activity.equalizerFeature.setLeftSelected(true)
                if (!activity.performingClicks) {
                    activity.lastPanel = panel
                    activity.lastSide = side
                }
                activity.persistPanelState()
                activity.tooltipHelper?.refresh()
            }
            else -> {
                val panel = owner as RecordingPanel
                // A second click while recording stops it, passing true, and returns before any
                // new file is made.
                if (panel.isRecording) {
                    panel.stopRecording(true)
                    return
                }

                val leftPlayer = panel.leftHolder.host.leftPlayer
                val rightPlayer = panel.rightHolder.host.rightPlayer
                // A null player counts as not playing; recording is allowed when either deck plays
                // or an earlier take exists.
                val hasDeckPlayback =
                    (leftPlayer != null && leftPlayer.isPlaying) ||
                        (rightPlayer != null && rightPlayer.isPlaying)

                if (hasDeckPlayback || panel.hasRecording) {
                    val ctx = panel.activity
                    val permission = ContextCompat.checkSelfPermission(
                        ctx,
                        Manifest.permission.RECORD_AUDIO
                    )
                    // The permission is only checked here, not requested; a denied permission ends
                    // with a toast.
                    if (permission == PackageManager.PERMISSION_GRANTED) {
                        // Output goes to <Music>/<folder name>/<folder name>_<timestamp>.mp3
                        val musicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
                        var file: File? = null
                        if (musicDir != null) {
                            val folder = File(musicDir, ctx.getString(2131951722))
                            // The folder must already exist or be created; otherwise file stays
                            // null and the error toast below is shown.
                            if (folder.exists() || folder.mkdirs()) {
                                // The stamp has second resolution and is formatted in the device's
                                // default locale.
                                val stamp = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault())
                                    .format(Date())
                                file = File(folder, ctx.getString(2131951722) + "_" + stamp + ".mp3")
                            }
                        }
                        if (file == null) {
                            Toast.makeText(ctx, ctx.getString(2131952024), Toast.LENGTH_LONG).show()
                        } else {
                            // An unsaved earlier take is replaced, so its file goes.
                            panel.outputFile?.delete()
                            // The recorder is stored on the panel before it is configured, so the
                            // catch block can release it through panel.recorder.
                            val recorder = MediaRecorder().also { panel.recorder = it }
                            try {
                                recorder.reset()
                                // The audio source is set before the output format and encoder
                                // settings. The configuration is 128 kbps AAC, two channels at
                                // 44,100 Hz, followed by prepare and start, either of which may
                                // throw.
                                recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
                                recorder.setOutputFile(file.absolutePath)
                                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                                recorder.setAudioEncodingBitRate(128_000)
                                recorder.setAudioChannels(2)
                                recorder.setAudioSamplingRate(44_100)
                                recorder.prepare()
                                recorder.start()
                                AnalyticsHelper.trackEvent("recording_started")
                            } catch (e: Exception) {
                                // Any failure rolls the panel back to an idle, empty state:
                                // recorder released and cleared, no output file, elapsed time 0
                                // and controls disabled.
                                panel.recorder?.release()
                                panel.recorder = null
                                panel.outputFile = null
                                panel.hasRecording = false
                                panel.elapsedMs = 0L
                                panel.updateTimeLabel()
                                panel.setControlsEnabled(false)
                                Toast.makeText(ctx, ctx.getString(2131952024), Toast.LENGTH_LONG).show()
                                return
                            }

                            panel.outputFile = file
                            panel.isRecording = true
                            // hasRecording stays false until the take is finished; the ticker
                            // first fires one second after start, and controls stay disabled while
                            // recording.
                            panel.hasRecording = false
                            panel.elapsedMs = 0L
                            panel.updateTimeLabel()
                            panel.handler.postDelayed(panel.ticker, 1000L)
                            panel.setControlsEnabled(false)
                            Toast.makeText(ctx, ctx.getString(2131952308), Toast.LENGTH_LONG).show()
                        }
                    } else {
                        Toast.makeText(
                            ctx,
                            ctx.getString(2131952214),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    // Reached when neither deck is playing and no earlier take exists.
                    Toast.makeText(
                        panel.activity,
                        panel.activity.getString(2131951747),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
}
