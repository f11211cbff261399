/*
 * Edits a ringtone cut from one audio file. loadAudio prepares a MediaPlayer asynchronously behind
 * a loading dialog, and onAudioPrepared sets the three-thumb slider to span the whole track in
 * seconds. Thumb drags push the previous start and end onto undoStack, playback is driven by
 * updateRunnable ticking on handler until the end thumb, and every time label is read back from
 * the slider's values. Saving arrives through onNameChosen, which cuts the chosen seconds with
 * SoundFile into a cache file, fades it if it is WAV and inserts it through MediaStoreWriter.
 * isAudioLoaded gates selection() and the controls, so nothing reads the range before a track is
 * prepared.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.clicks.ClickHandler
import app.clicks2.MultiScreenClickListener
import app.clicks2.RotatingTextRunnable
import app.events2.ActionClickListener
import app.events2.ClickRouter
import app.events2.RouterClickListener
import app.playback.EdgeToEdgeHelper
import app.playback.MediaStoreWriter
import app.playback.RingtonePaths
import app.ui.dialog.CreateSheet
import audio.SoundFile
import cynevex.djmixerplayer.remixsong.bassbooster.R
import cynevex.djmixerplayer.remixsong.bassbooster.View.TripleThumbSeekBar
import cynevex.djmixerplayer.remixsong.bassbooster.View.WaveformView
import logs.LogsClickListener
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Ringtone maker: a loaded audio file, a three-thumb range (start, playhead, end, in seconds),
 * preview playback of the range, undo of range changes, fades, and saving the range as a ringtone
 * under the name chosen in the name sheet.
 */
class RingtoneMakerActivity : AppCompatActivity(), CreateSheet.CreateCallback {

    /** A start and end in seconds. */
    class SelectionRange(val start: Float, val end: Float)

    /** Opens the track picker for its result once an interstitial gate hands control back. */
    class IntentLaunchCallback(val activity: Activity, val intent: Intent) : () -> Unit {
        /**
         * The picked file comes back through onActivityResult, which matches this
         * REQUEST_PICK_AUDIO code.
         */
        override fun invoke() {
            @Suppress("DEPRECATION")
            activity.startActivityForResult(intent, REQUEST_PICK_AUDIO)
        }
    }

    @JvmField
    var mediaPlayer: MediaPlayer? = null
    /**
     * This screen's own flag; updateRunnable stops rescheduling itself as soon as it is false.
     */
    var playing = false
    var isAudioLoaded = false
    var audioPath: String? = null
    val audioFile: String? get() = audioPath
    /**
     * While true, slider value changes skip the change listener's UI refresh.
     */
    var isProgrammaticChange = false
    /**
     * Start/end pairs from before each drag that moved them, newest last; cleared when a file is
     * prepared or the selection resets.
     */
    val undoStack = ArrayDeque<SelectionRange>()
    val segments = mutableListOf<SelectionRange>()
    var fadeInEnabled = false
    var fadeOutEnabled = false
    /**
     * 0 or FADE_SECONDS, following the checkboxes; writeRingtone passes them only while the
     * matching flag is set.
     */
    var fadeInDuration = 0f
    var fadeOutDuration = 0f

    /** The range when a thumb was pressed; pushed on the undo stack if the drag changed it. */
    private var rangeAtPress: SelectionRange? = null

    var loadingDialog: Dialog? = null
    var loadingMessageIndex = 0
    /**
     * Separate from handler because hideLoading clears every message on this one, which must not
     * cancel the playhead ticks.
     */
    val loadingHandler = Handler(Looper.getMainLooper())

    lateinit var rangeSlider: TripleThumbSeekBar
    lateinit var waveformSeekBar: WaveformView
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
            // Player position in seconds: 12340 ms is 12.34.
            val seconds = player.currentPosition / 1000f
            // Example: with the end thumb at 12.0 and the player at 12.03 the playhead snaps to
            // 12.0 and playback pauses; otherwise it ticks again in 50 ms.
            if (seconds >= range.third) {
                updatePlayhead(range.third)
                stopPlayback()
            } else {
                updatePlayhead(seconds)
                handler.postDelayed(this, 50)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ringtone_maker)
        EdgeToEdgeHelper.enableEdgeToEdge(this)
        rangeSlider = findViewById(R.id.rangeSlider)
        waveformSeekBar = findViewById(R.id.waveformSeekBar)
        cbFadeIn = findViewById(R.id.cbFadeIn)
        cbFadeOut = findViewById(R.id.cbFadeOut)
        tvTitle = findViewById(R.id.tvTitle)
        tvStartTime = findViewById(R.id.tvStartTime)
        tvEndTime = findViewById(R.id.tvEndTime)
        tvDuration = findViewById(R.id.tvDuration)
        tvPlayhead = findViewById(R.id.tvPlayhead)
        btnPlay = findViewById(R.id.btnPlay)
        btnUndo = findViewById(R.id.btnUndo)
        emptyState = findViewById(R.id.emptyState)
        editorLayout = findViewById(R.id.editorLayout)

        rangeSlider.setThumbDrawables(R.drawable.ic_seekbar_thumb, R.drawable.ringtone_playhead, R.drawable.ic_seekbar_thumb)
        rangeSlider.addOnSliderTouchListener(object : TripleThumbSeekBar.ThumbTouchListener {
            override fun onThumbPressed(seekBar: TripleThumbSeekBar) {
                // Only start and end are kept; the playhead (index 1) is not part of undo.
                rangeAtPress = seekBar.getValues().let { SelectionRange(it[0], it[2]) }
            }

            override fun onThumbReleased(seekBar: TripleThumbSeekBar) {
                val before = rangeAtPress ?: return
                rangeAtPress = null
                val values = seekBar.getValues()
                // A drag that moved only the playhead, or put a thumb back where it was, adds
                // nothing to undo.
                if (before.start != values[0] || before.end != values[2]) {
                    undoStack.addLast(before)
                    updateUndoButton()
                }
            }
        })
        rangeSlider.addOnChangeListener { _, _, _ ->
            if (!isProgrammaticChange) {
                updateSelectionUi()
                updateTimeLabels()
            }
        }
        // The bar clicks itself when a drag ends: the player follows the playhead.
        rangeSlider.setOnClickListener(ClickHandler(this, 1))
        btnPlay.setOnClickListener(ClickRouter(this, 2))
        btnUndo.setOnClickListener(MultiScreenClickListener(this, 1))
        findViewById<View>(R.id.btnReset).setOnClickListener(ActionClickListener(this, 2))
        findViewById<View>(R.id.btnSave).setOnClickListener(LogsClickListener(this, 2))
        findViewById<View>(R.id.btnPickAudio).setOnClickListener(RouterClickListener(this, 2))
        findViewById<View>(R.id.btnBack).setOnClickListener { finish() }
        cbFadeIn.setOnCheckedChangeListener { _, checked ->
            fadeInEnabled = checked
            fadeInDuration = if (checked) FADE_SECONDS else 0f
        }
        cbFadeOut.setOnCheckedChangeListener { _, checked ->
            fadeOutEnabled = checked
            fadeOutDuration = if (checked) FADE_SECONDS else 0f
        }

        val startPath = intent.getStringExtra(EXTRA_START_AUDIO_PATH)
        // A blank or missing extra opens on the empty state and waits for a picked file.
        if (!startPath.isNullOrBlank()) {
            loadAudio(startPath)
        } else {
            showEmptyState()
        }
        // Runs before loading finishes, so with isAudioLoaded still false the controls start
        // disabled.
        updateTimeLabels()
        updateControls()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val path = data?.getStringExtra("selected_music_path")
        // Other request codes, a cancel, or a result without a path leave the current file as it
        // is.
        if (requestCode == REQUEST_PICK_AUDIO && resultCode == RESULT_OK && !path.isNullOrBlank()) {
            loadAudio(path)
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen pauses playback and stops the playhead ticks.
        stopPlayback()
    }

    override fun onDestroy() {
        // The dialog is closed first so it is not left attached to a destroyed activity.
        hideLoading()
        resetPlayer(true)
        super.onDestroy()
    }

    /** Prepares a player for path behind the rotating loading messages; the range then spans it. */
    fun loadAudio(path: String) {
        // The previous player is released before a new one is made, and the range stays unusable
        // until onAudioPrepared.
        resetPlayer(true)
        isAudioLoaded = false
        audioPath = path
        showLoading()
        val player = MediaPlayer()
        // Stored before preparing so onAudioPrepared can tell whether a callback belongs to the
        // current player.
        mediaPlayer = player
        player.setOnPreparedListener { onAudioPrepared(it, path) }
        player.setOnErrorListener { _, _, _ ->
            onLoadFailed()
            // Returning true tells MediaPlayer the error is handled here.
            true
        }
        try {
            player.setDataSource(path)
            player.prepareAsync()
        } catch (e: IOException) {
            onLoadFailed()
        } catch (e: IllegalStateException) {
            onLoadFailed()
        }
    }

    private fun onAudioPrepared(player: MediaPlayer, path: String) {
        hideLoading()
        // The dialog closes in any case, but a player replaced by a newer load is ignored.
        if (player !== mediaPlayer) return
        // The slider runs from 0 to the length in seconds: 185400 ms gives 185.4, and start,
        // playhead and end are set to 0, 0 and 185.4.
        val seconds = player.duration / 1000f
        isAudioLoaded = true
        // Old ranges belonged to the previous file, so undo starts empty.
        undoStack.clear()
        rangeSlider.valueFrom = 0f
        rangeSlider.valueTo = seconds
        rangeSlider.applyValues(0f, 0f, seconds, false, false)
        tvTitle.text = File(path).name
        waveformSeekBar.setAudioSource(path)
        emptyState.visibility = View.GONE
        editorLayout.visibility = View.VISIBLE
        updateTimeLabels()
        updateControls()
        updateWaveformView()
    }

    private fun onLoadFailed() {
        hideLoading()
        resetPlayer(true)
        isAudioLoaded = false
        audioPath = null
        Toast.makeText(this, R.string.error_loading_file, Toast.LENGTH_SHORT).show()
        showEmptyState()
        updateControls()
    }

    private fun showLoading() {
        // Any earlier dialog and rotation are cleared first, so at most one of each runs.
        hideLoading()
        val messages = resources.getStringArray(R.array.ringtone_loading_messages).toList()
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_ringtone_loading)
        dialog.setCancelable(false)
        val tvMessage = dialog.findViewById<TextView>(R.id.tvLoadingMessage)
        loadingMessageIndex = 0
        // The message array must not be empty.
        tvMessage.text = messages[0]
        loadingDialog = dialog
        dialog.show()
        // The first message change comes after 4 seconds, run by RotatingTextRunnable on
        // loadingHandler.
        loadingHandler.postDelayed(RotatingTextRunnable(this, messages, tvMessage, 0), 4000L)
    }

    private fun hideLoading() {
        loadingHandler.removeCallbacksAndMessages(null)
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
        loadingDialog = null
    }

    /** Start, playhead and end in seconds, or null while no audio is loaded. */
    fun selection(): Triple<Float, Float, Float>? {
        // Null while isAudioLoaded is false, which also keeps the slider from being read during
        // loading.
        if (!isAudioLoaded) return null
        val values = rangeSlider.getValues()
        return Triple(values[0], values[1], values[2])
    }

    /** The name sheet's choice: the range is written as a ringtone under that name. */
    override fun onNameChosen(name: String) {
        if (name.isBlank()) {
            Toast.makeText(this, R.string.please_write_name, Toast.LENGTH_SHORT).show()
            return
        }
        // Nothing is saved without a prepared file and its path.
        val range = selection() ?: return
        val path = audioPath ?: return
        // Saves start (first) to end (third); the playhead value is not used.
        val uri = writeRingtone(File(path), range.first, range.third, name)
        // On failure the name sheet stays open for another try; only a successful save dismisses
        // it, looked up by its fragment tag.
        if (uri == null) {
            Toast.makeText(this, R.string.save_ringtone_error, Toast.LENGTH_SHORT).show()
            return
        }
        (supportFragmentManager.findFragmentByTag("RingtoneNameSheet") as? DialogFragment)?.dismiss()
        Toast.makeText(this, R.string.save_successfully, Toast.LENGTH_SHORT).show()
    }

    /**
     * Cuts start..end seconds of source into the ringtones folder through MediaStore, faded in
     * and out as chosen (PCM WAV only). Returns the new row, or null when nothing was saved.
     */
    fun writeRingtone(source: File, start: Float, end: Float, name: String): Uri? {
        // Temporary copy in the cache dir named after the ringtone with the source's extension:
        // name Intro and source song.mp3 give Intro.mp3.
        val temp = File(cacheDir, name + "." + source.extension)
        return try {
            // A null SoundFile returns null, and the finally block still deletes the temporary
            // file.
            val sound = SoundFile.create(source.path) ?: return null
            // Seconds become SoundFile frames: at 44100 Hz and 1152 samples per frame there are
            // about 38.28 frames per second, so 10.0 to 20.0 s is frames 383 to 766 and 383 frames
            // are written.
            val framesPerSecond = sound.sampleRate.toDouble() / sound.samplesPerFrame
            val startFrame = (start * framesPerSecond).roundToInt()
            val endFrame = (end * framesPerSecond).roundToInt()
            sound.writeSegment(temp, startFrame, endFrame - startFrame)
            // Fades are applied only to WAV output, the one type applyFades can parse.
            if (sound.filetypeName == "WAV") {
                applyFades(temp, if (fadeInEnabled) fadeInDuration else 0f, if (fadeOutEnabled) fadeOutDuration else 0f)
            }
            // Length handed to MediaStoreWriter: end minus start snapped to tenths, then rounded
            // to a whole number, so 9.96 becomes 10.
            val track = MediaStoreWriter.TrackInfo(0, snapToStep(end - start).roundToInt().toLong(), name, null, null)
            MediaStoreWriter.insertAudio(contentResolver, temp, track, RingtonePaths.mixerDirectory)
        } catch (e: IOException) {
            // Only IOException becomes null; other exceptions still propagate after the finally
            // block.
            null
        } finally {
            // The cache copy is deleted on every path, after insertAudio has returned.
            temp.delete()
        }
    }

    fun stopPlayback() {
        // pause only while playing, since pausing a player in other states is an error; the flag
        // and the ticks are cleared either way.
        mediaPlayer?.takeIf { it.isPlaying }?.pause()
        playing = false
        handler.removeCallbacks(updateRunnable)
        updatePlaybackUi()
    }

    /** Stops playback; with release the player is also freed. */
    fun resetPlayer(release: Boolean) {
        handler.removeCallbacks(updateRunnable)
        mediaPlayer?.let { player ->
            if (player.isPlaying) player.stop()
            // A player stopped here but not released must be prepared again before it can start.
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
        // Example: with start 5 and end 15, asking for 17 puts the playhead at 15.
        rangeSlider.applyValues(values[0], seconds.coerceIn(values[0], values[2]), values[2], false, false)
        updatePlayheadText()
    }

    fun resetSelection() {
        // All three thumbs go to 0, so the selection is empty and undo has nothing to restore.
        undoStack.clear()
        rangeSlider.applyValues(0f, 0f, 0f, false, false)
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
        // A negative length is shown as 0, and the length is snapped to tenths: 7.96 shows 0:08.0.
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

    fun updatePlaybackUi() {
        btnPlay.setImageResource(if (playing) R.drawable.pause_button else R.drawable.icon_play)
    }

    fun onPlaybackPaused() {
        updatePlayheadText()
    }

    fun updateWaveformView() {
        // INVISIBLE rather than GONE, so the waveform keeps its space in the layout while nothing
        // is loaded.
        waveformSeekBar.visibility = if (isAudioLoaded) View.VISIBLE else View.INVISIBLE
        waveformSeekBar.invalidate()
    }

    fun showEmptyState() {
        emptyState.visibility = View.VISIBLE
        editorLayout.visibility = View.GONE
    }

    companion object {
        const val EXTRA_START_AUDIO_PATH = "extra_start_audio_path"
        /**
         * Request code for the picker started by IntentLaunchCallback and checked in
         * onActivityResult.
         */
        const val REQUEST_PICK_AUDIO = 41
        /**
         * Fade length in seconds used when a fade checkbox is ticked.
         */
        const val FADE_SECONDS = 2f

        /** Rounds a length in seconds to tenths, e.g. 7.96 to 8.0. */
        @JvmStatic
        fun snapToStep(seconds: Float): Float = (seconds * 10f).roundToInt() / 10f

        /** m:ss.s, e.g. 65.25 gives "1:05.3". */
        fun formatSeconds(seconds: Float): String {
            val minutes = (seconds / 60).toInt()
            // Minutes are whole; the remaining seconds are padded to width 4 with one decimal, so
            // 8.0 prints as 0:08.0.
            return String.format(Locale.US, "%d:%04.1f", minutes, seconds - minutes * 60)
        }

        /**
         * Ramps the first fadeIn and last fadeOut seconds of a 16-bit PCM WAV (44-byte header,
         * as SoundFile writes it) up from and down to silence.
         */
        fun applyFades(wav: File, fadeIn: Float, fadeOut: Float) {
            // The file is not opened when neither fade is asked for.
            if (fadeIn <= 0f && fadeOut <= 0f) return
            RandomAccessFile(wav, "rw").use { file ->
                val header = ByteArray(44)
                file.readFully(header)
                // Reads n header bytes little-endian from offset at: bytes 44 AC 00 00 give 44100.
                fun le(at: Int, n: Int) = (0 until n).fold(0) { v, i -> v or ((header[at + i].toInt() and 0xff) shl (8 * i)) }
                // Standard WAV fields: channel count at 22, sample rate at 24, bits per sample at
                // 34.
                val channels = le(22, 2)
                val rate = le(24, 4)
                // Anything but 16-bit samples, or a header with no channels, leaves the file
                // untouched.
                if (le(34, 2) != 16 || channels <= 0) return
                // Everything after the 44-byte header is read as sample data.
                val data = ByteArray((file.length() - 44).toInt())
                file.readFully(data)
                // A frame is one 2-byte sample per channel: 441000 stereo bytes are 110250 frames,
                // 2.5 s at 44100 Hz.
                val frames = data.size / (2 * channels)
                // Fade lengths in frames, at most the whole clip: a 2 s fade at 44100 Hz covers
                // 88200 frames.
                val inFrames = (fadeIn * rate).toInt().coerceAtMost(frames)
                val outFrames = (fadeOut * rate).toInt().coerceAtMost(frames)
                for (f in 0 until frames) {
                    var gain = 1f
                    // Fade-in rises linearly from 0 at the first frame and fade-out falls to 0 at
                    // the last frame; where both overlap the smaller gain wins.
                    if (f < inFrames) gain = f.toFloat() / inFrames
                    if (f >= frames - outFrames) gain = minOf(gain, (frames - 1 - f).toFloat() / outFrames)
                    // Frames at full gain are left as they are.
                    if (gain >= 1f) continue
                    for (c in 0 until channels) {
                        val i = (f * channels + c) * 2
                        // Little-endian 16-bit sample: the low byte is masked and the high byte
                        // keeps its sign, so bytes 00 80 read as -32768.
                        val s = ((data[i].toInt() and 0xff) or (data[i + 1].toInt() shl 8)) * gain
                        val v = s.roundToInt()
                        // gain stays below 1 here, so the scaled value fits back into two bytes,
                        // written low byte first.
                        data[i] = v.toByte()
                        data[i + 1] = (v shr 8).toByte()
                    }
                }
                // Reading left the file pointer at the end, so it is moved back to the first
                // sample before overwriting.
                file.seek(44)
                file.write(data)
            }
        }
    }
}
