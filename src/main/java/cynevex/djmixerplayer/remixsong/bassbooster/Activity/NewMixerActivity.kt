package cynevex.djmixerplayer.remixsong.bassbooster.Activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import app.audio.listeners.BeatPlayer
import app.audio.listeners.BpmFeature
import app.audio.listeners.CuePadController
import app.audio.listeners.EqualizerController
import app.audio.listeners.ScratchController
import app.audio.listeners.SlipController
import app.clicks2.PlaybackState
import com.airbnb.lottie.LottieAnimationView

/**
 * Two-deck DJ mixer. Each deck plays one track picked in BrowseActivity; the features (equalizer,
 * cue pads, looper, disks, tempo, drum pads) act on the decks through this screen.
 */
class NewMixerActivity : AppCompatActivity() {

    enum class TrackSide { LEFT, RIGHT }
    enum class DeckSide { LEFT, RIGHT }
    enum class PanelType { EQ, LOOP, MIX, CUE }

    /** Re-checks which tooltip fits the panels now shown. */
    fun interface TooltipHelper {
        fun refresh()
    }

    var leftTrackPath: String? = null
    var leftTrackName: String? = null
    var rightTrackPath: String? = null
    var rightTrackName: String? = null
    @JvmField var leftPlayer: MediaPlayer? = null
    @JvmField var rightPlayer: MediaPlayer? = null

    /** Playback speed of each deck (1 = normal), used by the looper to turn audio time into wall time. */
    var leftSpeed = 1f
    var rightSpeed = 1f
    /** Tempo tapped for each deck's track and the tempo it is heard at now; null until known. */
    var leftTapBpm = 0f
    var rightTapBpm = 0f
    var leftCurrentBpm: Float? = null
    var rightCurrentBpm: Float? = null

    lateinit var equalizerFeature: EqualizerController
    lateinit var cueFeature: CuePadController
    lateinit var looperFeature: SlipController
    lateinit var diskFeature: ScratchController
    lateinit var bpmFeature: BpmFeature
    lateinit var drumPadsFeature: BeatPlayer
    var tooltipHelper: TooltipHelper? = null

    lateinit var ibTrackLeftPlay: ImageView
    lateinit var ibTrackRightPlay: ImageView
    lateinit var clTrackHeader: View
    lateinit var clMixerVisualizer: View
    var visualizer: LottieAnimationView? = null
    var ivLeftPrimary: ImageView? = null
    var ivRightPrimary: ImageView? = null
    var ivLeftSecondary: ImageView? = null
    var ivRightSecondary: ImageView? = null
    var drumPadsPanel: View? = null
    var dubPadsPanel: View? = null
    var mixPanel: View? = null

    /** Mode buttons and panels of each deck side, filled when the screen is built. */
    val leftModeButtons = mutableListOf<ImageView>()
    val rightModeButtons = mutableListOf<ImageView>()
    val leftPanels = mutableMapOf<PanelType, View>()
    val rightPanels = mutableMapOf<PanelType, View>()

    var leftPanel = PanelType.CUE
    /** Panel shown on the right deck side (leftPanel is the left side's). */
    var currentPanel = PanelType.EQ
    var lastPanel: PanelType? = null
    var lastSide: DeckSide? = null
    /** Set while saved panel choices are replayed as clicks, so they are not remembered again. */
    var performingClicks = false

    private var pickingSide = TrackSide.LEFT
    private val trackPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == RESULT_OK && data != null) {
            val path = data.getStringExtra("selected_music_path") ?: return@registerForActivityResult
            loadTrack(pickingSide, path, data.getStringExtra("selected_music_name"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sample opened "in the mixer" arrives preloaded on the left deck.
        intent.getStringExtra("extra_preload_left_audio_path")?.let {
            loadTrack(TrackSide.LEFT, it, intent.getStringExtra("extra_preload_left_audio_name"))
        }
    }

    fun openTrackPicker(side: TrackSide) {
        pickingSide = side
        trackPicker.launch(Intent(this, BrowseActivity::class.java))
    }

    /** Puts a new track on a deck; the deck's old player is released and a new one is made on play. */
    fun loadTrack(side: TrackSide, path: String, name: String?) {
        if (side == TrackSide.LEFT) {
            leftPlayer?.release()
            leftPlayer = null
            leftTrackPath = path
            leftTrackName = name
        } else {
            rightPlayer?.release()
            rightPlayer = null
            rightTrackPath = path
            rightTrackName = name
        }
        persistState()
    }

    /** Prepares (does not start) a player for path; onComplete runs when the track ends. */
    fun startTrackPlayer(path: String, isLeft: Boolean, onComplete: () -> Any?): MediaPlayer {
        val player = MediaPlayer()
        val uri = Uri.parse(path)
        if (uri.scheme != null) player.setDataSource(this, uri) else player.setDataSource(path)
        player.prepare()
        player.setOnCompletionListener { onComplete() }
        val speed = if (isLeft) leftSpeed else rightSpeed
        if (speed != 1f) player.playbackParams = player.playbackParams.setSpeed(speed)
        return player
    }

    /** Deck volume = its gain (0..3000, 1500 = unity) scaled by the crossfader (0 = all left). */
    fun applyVolumes() {
        val cross = PlaybackState.crossfade.coerceIn(0f, 1f)
        val left = if (PlaybackState.leftMuted) 0f else (PlaybackState.leftGain / 1500f) * minOf(1f, 2f * (1f - cross))
        val right = if (PlaybackState.rightMuted) 0f else (PlaybackState.rightGain / 1500f) * minOf(1f, 2f * cross)
        leftPlayer?.setVolume(left.coerceIn(0f, 1f), left.coerceIn(0f, 1f))
        rightPlayer?.setVolume(right.coerceIn(0f, 1f), right.coerceIn(0f, 1f))
    }

    fun requestAudioFocus() {
        val am = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val attrs = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
            am.requestAudioFocus(AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setAudioAttributes(attrs).build())
        } else {
            @Suppress("DEPRECATION")
            am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }
    }

    /** The visualizer animates while either deck plays. */
    fun updateVisualizer() {
        val anim = visualizer ?: return
        if (SlipController.isPlaying(leftPlayer) || SlipController.isPlaying(rightPlayer)) anim.playAnimation() else anim.pauseAnimation()
    }

    /** Publishes both decks to PlaybackState so they survive leaving the screen. */
    fun persistState() {
        PlaybackState.leftPath = leftTrackPath
        PlaybackState.leftName = leftTrackName
        PlaybackState.rightPath = rightTrackPath
        PlaybackState.rightName = rightTrackName
        PlaybackState.leftPlayer = leftPlayer
        PlaybackState.rightPlayer = rightPlayer
        PlaybackState.leftPosition = runCatching { leftPlayer?.currentPosition ?: 0 }.getOrDefault(0)
        PlaybackState.rightPosition = runCatching { rightPlayer?.currentPosition ?: 0 }.getOrDefault(0)
    }

    fun persistPanelState() {
        getPreferences(MODE_PRIVATE).edit()
            .putString("left_panel", leftPanel.name)
            .putString("right_panel", currentPanel.name)
            .putString("last_panel", lastPanel?.name)
            .putString("last_side", lastSide?.name)
            .apply()
    }

    fun syncEqualizerState() {
        PlaybackState.leftBands = equalizerFeature.getLeftBandLevels()
        PlaybackState.rightBands = equalizerFeature.getRightBandLevels()
    }

    fun isDualPaneLayout(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    companion object {
        const val DEFAULT_INDEX = 0

        /** Marks button as the selected mode button of side. */
        @JvmStatic
        fun highlightButton(activity: NewMixerActivity, side: DeckSide, button: ImageView) {
            val buttons = if (side == DeckSide.LEFT) activity.leftModeButtons else activity.rightModeButtons
            buttons.forEach { it.isSelected = it === button }
            button.isSelected = true
        }

        /** Shows panel on side and hides that side's other panels. */
        @JvmStatic
        fun showPanel(activity: NewMixerActivity, side: DeckSide, panel: PanelType) {
            val panels = if (side == DeckSide.LEFT) activity.leftPanels else activity.rightPanels
            panels.forEach { (type, view) -> view.isVisible = type == panel }
        }

        /** The open drum pads panel is marked by a "SELECTED" tag on the secondary icon it belongs to. */
        @JvmStatic
        fun setDrumPadsVisible(activity: NewMixerActivity, visible: Boolean) {
            activity.drumPadsPanel?.isVisible = visible
            val icon = if (activity.isDualPaneLayout()) activity.ivRightSecondary else activity.ivLeftSecondary
            icon?.tag = if (visible) "SELECTED" else null
            icon?.isSelected = visible
        }

        @JvmStatic
        fun setMixPanelVisible(activity: NewMixerActivity, visible: Boolean) {
            activity.mixPanel?.isVisible = visible
        }

        @JvmStatic
        fun setDubPadsVisible(activity: NewMixerActivity, visible: Boolean) {
            activity.dubPadsPanel?.isVisible = visible
        }
    }
}
