/*
 * Handles the name chosen in the rename sheet by moving the panel's recorded file to a sanitized,
 * unused .mp3 name in the same folder. On success the panel drops the file and resets; otherwise
 * an error toast shows.
 */
package app.audio.listeners

import app.playback.AnalyticsHelper
import android.widget.Toast
import app.ui.dialog.RenameSheet
import cynevex.djmixerplayer.remixsong.bassbooster.R
import java.io.File
import java.util.regex.Pattern

class RenameCallback(
    val controller: RecordingPanel
) : RenameSheet.RenameCallback {

    override fun onNameSelected(name: String) {
        val src = controller.outputFile
        val parentDir = src?.parentFile
        var moved = false

        if (src != null && parentDir != null) {
            // Characters such as / or : become underscores, so "a/b" turns into "a_b".
            val disallowed = Pattern.compile("[\\\\/:*?\"<>|]")
            // Trimming runs after the replacement, and a name left empty falls back to Recording.
            val sanitized = disallowed.matcher(name).replaceAll("_").trim()
                .toString().ifEmpty { "Recording" }

            // Make the name unique so no existing file is overwritten
            var target = File(parentDir, "$sanitized.mp3")
            var i = 2
            // If Mix.mp3 exists, Mix (2).mp3 is tried next, then Mix (3).mp3, until a free name is
            // found.
            while (target.exists()) {
                target = File(parentDir, "$sanitized ($i).mp3")
                i++
            }

            // When the rename fails, outputFile keeps pointing at the old file.
            moved = src.renameTo(target)
            if (moved) controller.outputFile = target
        }

        val context = controller.activity
        if (moved) {
            Toast.makeText(context, context.getString(R.string.toast_record_saved), Toast.LENGTH_LONG).show()
            AnalyticsHelper.trackHappyMoment(context, 750)
            // The saved file stays on disk; only the panel's reference to it is dropped.
            controller.apply {
                stopPlayback()
                hasRecording = false
                outputFile = null
                elapsedMs = 0L
                updateTimeLabel()
                setControlsEnabled(false)
            }
        } else {
            Toast.makeText(context, context.getString(R.string.toast_record_error_generic), Toast.LENGTH_LONG).show()
        }
    }
}
