/*
 * Holds the record panel's views and its recorder, player and timing state, and keeps the button
 * label, icons and control enablement in step with that state. The main-thread handler reposts the
 * ticker each second while isRecording holds, and updateTimeLabel renders elapsedMs. stopRecording
 * ends a session and either keeps the output file, which enables play, save and clear, or deletes
 * it and resets the panel. The lateinit views must be assigned before any of these methods run.
 */
package app.audio.listeners

import app.playback.AnalyticsHelper
import mixer.MixerHolder
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity
import cynevex.djmixerplayer.remixsong.bassbooster.R
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.ImageButton
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import java.io.File
import java.util.Locale

class RecordingPanel(
    val layout: ConstraintLayout,
    val activity: NewMixerActivity,
    val leftHolder: MixerHolder,
    val rightHolder: MixerHolder
) {

    // Views
    lateinit var btnRecordRec: Button
    lateinit var ibRecordClipPlay: ImageButton
    lateinit var ibRecordSave: ImageButton
    lateinit var ibRecordClear: ImageButton

    // State
    var recorder: MediaRecorder? = null
    var outputFile: File? = null
    var hasRecording = false
    var isRecording = false
    var elapsedMs = 0L
    var player: MediaPlayer? = null
    var isPlaying = false

    // Ticker
    val handler = Handler(Looper.getMainLooper())
    val ticker = RecordTicker(this)

    /**
     * Disabled controls are dimmed to half alpha and switched to their disabled icons, not just
     * made unclickable.
     */
    fun setControlsEnabled(enabled: Boolean) {
        val alpha = if (enabled) 1f else 0.5f
        ibRecordClipPlay.isEnabled = enabled
        ibRecordSave.isEnabled = enabled
        ibRecordClear.isEnabled = enabled
        ibRecordClipPlay.alpha = alpha
        ibRecordSave.alpha = alpha
        ibRecordClear.alpha = alpha
        ibRecordClipPlay.setImageResource(if (enabled) R.drawable.ic_record_panel_play else R.drawable.ic_record_panel_play_disabled)
        ibRecordSave.setImageResource(if (enabled) R.drawable.ic_record_panel_save else R.drawable.ic_record_panel_save_disabled)
        ibRecordClear.setImageResource(if (enabled) R.drawable.ic_record_panel_clear else R.drawable.ic_record_panel_clear_disabled)
    }

    fun stopPlayback() {
        isPlaying = false
        player?.apply {
            setOnCompletionListener(null)
            // stop can throw when the player is not started or paused; the exception is ignored so
            // that release still runs.
            try { stop() } catch (_: Exception) {}
            release()
        }
        player = null
    }

    fun stopRecording(keepFile: Boolean) {
        // Returns early on a repeat call, since the first call clears both isRecording and
        // recorder.
        if (!isRecording && recorder == null) return
        isRecording = false
        handler.removeCallbacks(ticker)
        val rec = recorder
        // The field is cleared before stopping, so a nested call sees no recorder and returns
        // early.
        recorder = null
        rec?.let {
            try {
                AnalyticsHelper.trackEvent("recording_ended")
                it.stop()
            } catch (_: RuntimeException) {
                // A failed stop leaves no usable file, so the file is deleted and the panel is
                // reset with an error toast; with keepFile set, the null file then leads to the
                // reset branch below.
                outputFile?.delete()
                outputFile = null
                hasRecording = false
                elapsedMs = 0L
                updateTimeLabel()
                setControlsEnabled(false)
                Toast.makeText(activity, activity.getString(R.string.toast_record_error_generic), Toast.LENGTH_LONG).show()
            } finally {
                // The recorder is released whether or not stop succeeded.
                it.release()
            }
        }
        if (!keepFile) {
            outputFile?.delete()
            outputFile = null
            hasRecording = false
            elapsedMs = 0L
            updateTimeLabel()
            setControlsEnabled(false)
            return
        }
        if (outputFile != null) {
            hasRecording = true
            // Stopping before the first tick would show 00:00, so a kept recording counts at least
            // one second.
            if (elapsedMs <= 0L) elapsedMs = 1000L
            updateTimeLabel()
            setControlsEnabled(true)
        } else {
            hasRecording = false
            elapsedMs = 0L
            updateTimeLabel()
            setControlsEnabled(false)
        }
    }

    fun updateTimeLabel() {
        if (!isRecording && !hasRecording) {
            btnRecordRec.text = btnRecordRec.context.getString(R.string.btn_record_rec_idle)
        } else {
            // For example, 125000 ms gives 125 s, which is shown as 02:05.
            val totalSec = (elapsedMs / 1000L).coerceAtLeast(0L)
            val m = totalSec / 60
            val s = totalSec % 60
            btnRecordRec.text = String.format(Locale.getDefault(), "%02d:%02d", m, s)
        }
        val recIcon = if (isRecording) R.drawable.ic_record_panel_stop_square else R.drawable.vec_ic_record_mic
        btnRecordRec.setCompoundDrawablesRelativeWithIntrinsicBounds(
            recIcon, 0, 0, 0
        )
    }

    data class PersistState(val path: String?, val elapsedMs: Long, val isRecording: Boolean)

}
