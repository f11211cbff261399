package cynevex.djmixerplayer.remixsong.bassbooster.Activity

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cynevex.djmixerplayer.remixsong.bassbooster.R
import cynevex.djmixerplayer.remixsong.bassbooster.View.TripleThumbSeekBar
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Ringtone maker: a loaded audio file, a three-thumb range (start, playhead, end, in seconds),
 * preview playback of the range, undo of range changes and fade settings. The screen itself
 * (layout and loading) is not built yet; these are the parts its click handlers use.
 */
class RingtoneMakerActivity : AppCompatActivity() {

    /** A start and end in seconds. */
    class SelectionRange(val start: Float, val end: Float)

    /** Runs the intent once an interstitial gate hands control back. */
    class IntentLaunchCallback(val activity: Activity, val intent: Intent) : () -> Unit {
        override fun invoke() {
            activity.startActivity(intent)
        }
    }

    @JvmField
    var mediaPlayer: MediaPlayer? = null
    var playing = false
    val isPlaying: Boolean get() = playing
    var isAudioLoaded = false
    var audioPath: String? = null
    val audioFile: String? get() = audioPath
    var isProgrammaticChange = false
    val undoStack = ArrayDeque<SelectionRange>()
    val segments = mutableListOf<SelectionRange>()
    var fadeInEnabled = false
    var fadeOutEnabled = false
    var fadeInDuration = 0f
    var fadeOutDuration = 0f

    lateinit var rangeSlider: TripleThumbSeekBar
    lateinit var waveformSeekBar: View
    lateinit var cbFadeIn: CheckBox
    lateinit var cbFadeOut: CheckBox
    lateinit var tvTitle: TextView
    lateinit var tvStartTime: TextView
    lateinit var tvEndTime: TextView
    lateinit var tvDuration: TextView
    lateinit var tvPlayhead: TextView
    lateinit var btnPlay: ImageView
    lateinit var btnUndo: View
    lateinit var emptyState: View
    lateinit var editorLayout: View

    val handler = Handler(Looper.getMainLooper())

    /** While playing, moves the playhead with the player and pauses at the range's end. */
    val updateRunnable: Runnable = object : Runnable {
        override fun run() {
            val player = mediaPlayer ?: return
            val range = selection() ?: return
            if (!playing) return
            val seconds = player.currentPosition / 1000f
            if (seconds >= range.third) {
                player.pause()
                playing = false
                updatePlayhead(range.third)
                updatePlaybackUi()
                onPlaybackPaused()
            } else {
                updatePlayhead(seconds)
                handler.postDelayed(this, 50)
            }
        }
    }

    /** Start, playhead and end in seconds, or null while no audio is loaded. */
    fun selection(): Triple<Float, Float, Float>? {
        if (!isAudioLoaded) return null
        val values = rangeSlider.getValues()
        return Triple(values[0], values[1], values[2])
    }

    fun currentRange(): Triple<Float, Float, Float>? = selection()

    fun getSelectedRange(): Triple<Float, Float, Float>? = selection()

    fun stopPlayback() {
        mediaPlayer?.takeIf { it.isPlaying }?.pause()
        playing = false
        handler.removeCallbacks(updateRunnable)
        updatePlaybackUi()
    }

    fun stopPreview() = stopPlayback()

    /** Stops playback; with release the player is also freed. */
    fun resetPlayer(release: Boolean) {
        handler.removeCallbacks(updateRunnable)
        mediaPlayer?.let { player ->
            if (player.isPlaying) player.stop()
            if (release) {
                player.release()
                mediaPlayer = null
            }
        }
        playing = false
        updatePlaybackUi()
    }

    /** Moves the playhead thumb, kept inside the range, and its label. */
    fun updatePlayhead(seconds: Float) {
        val values = rangeSlider.getValues()
        isProgrammaticChange = true
        rangeSlider.applyValues(values[0], seconds.coerceIn(values[0], values[2]), values[2], false, false)
        isProgrammaticChange = false
        updatePlayheadText()
    }

    fun resetSelection() {
        undoStack.clear()
        isProgrammaticChange = true
        rangeSlider.applyValues(0f, 0f, 0f, false, false)
        isProgrammaticChange = false
        updateSelectionUi()
    }

    fun updateSelectionUi() {
        rangeSlider.invalidate()
        updateWaveformView()
    }

    fun updateStartTimeText() {
        tvStartTime.text = formatSeconds(rangeSlider.getValues()[0])
    }

    fun updateEndTimeText() {
        tvEndTime.text = formatSeconds(rangeSlider.getValues()[2])
    }

    fun updateDurationText() {
        val values = rangeSlider.getValues()
        tvDuration.text = formatSeconds(snapToStep((values[2] - values[0]).coerceAtLeast(0f)))
    }

    fun updatePlayheadText() {
        tvPlayhead.text = formatSeconds(rangeSlider.getValues()[1])
    }

    fun updateTimeLabels() {
        updateStartTimeText()
        updateEndTimeText()
        updateDurationText()
        updatePlayheadText()
    }

    fun updateUndoButton() {
        btnUndo.isEnabled = undoStack.isNotEmpty()
    }

    /** Controls work only with audio loaded. */
    fun updateControls() {
        btnPlay.isEnabled = isAudioLoaded
        rangeSlider.isEnabled = isAudioLoaded
        updateUndoButton()
        updatePlaybackUi()
    }

    fun refreshControls() = updateControls()

    fun updatePlaybackUi() {
        btnPlay.setImageResource(if (playing) R.drawable.pause_button else R.drawable.icon_play)
    }

    fun onPlaybackPaused() {
        updatePlayheadText()
    }

    fun updateWaveformView() {
        waveformSeekBar.visibility = if (isAudioLoaded) View.VISIBLE else View.INVISIBLE
        waveformSeekBar.invalidate()
    }

    fun showEmptyState() {
        emptyState.visibility = View.VISIBLE
        editorLayout.visibility = View.GONE
    }

    companion object {
        /** Rounds a length in seconds to tenths, e.g. 7.96 to 8.0. */
        @JvmStatic
        fun snapToStep(seconds: Float): Float = (seconds * 10f).roundToInt() / 10f

        /** m:ss.s, e.g. 65.25 gives "1:05.3". */
        fun formatSeconds(seconds: Float): String {
            val minutes = (seconds / 60).toInt()
            return String.format(Locale.US, "%d:%04.1f", minutes, seconds - minutes * 60)
        }
    }
}
