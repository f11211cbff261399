/*
 * Builds the two-deck mixer screen. onCreate restores decks, gains, equalizer bands and cues from
 * the shared PlaybackState, creates one controller per feature on the same root view and
 * MixerHolder, and wires each button to a listener that calls back into this activity. Tracks come
 * from BrowseActivity through trackPicker and loadTrack, which releases the deck's old player and
 * republishes both decks with persistState. Panel tabs on each side are bound by bindTabs,
 * switched through the companion helpers, saved by persistPanelState and replayed at start by
 * restorePanels. onDestroy hands running players to the next screen across a configuration change
 * and releases everything otherwise.
 */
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
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.audio.listeners.BeatPlayer
import app.audio.listeners.BpmFeature
import app.audio.listeners.CompletionAction
import app.audio.listeners.CuePadController
import app.audio.listeners.CuePadTouchListener
import app.audio.listeners.EqualizerController
import app.audio.listeners.PadColorizer
import app.audio.listeners.RecordingPanel
import app.audio.listeners.ScratchController
import app.audio.listeners.SlipController
import app.clicks.MenuClickListener
import app.clicks.MixModeClickListener
import app.clicks.MultiActionClickListener
import app.clicks.RecordEqualizerClickListener
import app.clicks.ScreenActionClickListener
import app.clicks2.ActionClickListener2
import app.clicks2.EditClickListener
import app.clicks2.GenericClickListener
import app.clicks2.MixerCallback
import app.clicks2.MixerClickListener
import app.clicks2.MixerLeftSideClickListener
import app.clicks2.MixerCueClickListener
import app.clicks2.MultiScreenClickListener
import app.clicks2.PlaybackState
import app.events2.ClickRouter
import app.events2.IndexedClickListener
import app.events2.RouterClickListener
import app.events2.SecondaryClickListener
import app.ui.MixerTask
import app.ui.actions.MixerTaskRunnable
import com.airbnb.lottie.LottieAnimationView
import cynevex.djmixerplayer.remixsong.bassbooster.R
import logs.LogsClickListener
import mixer.MixerHolder
import app.clicks.ActionClickListener as EqTabClickListener
import app.events2.ActionClickListener as DeckClickListener

/**
 * Two-deck DJ mixer. Each deck plays one track picked in BrowseActivity; the features (equalizer,
 * cue pads, looper, disks, tempo, drum and dub pads, recording) act on the decks through this screen.
 */
class NewMixerActivity : AppCompatActivity() {

    enum class TrackSide { LEFT, RIGHT }
    enum class DeckSide { LEFT, RIGHT }
    /**
     * Declaration order is not the tab order; TAB_ORDER gives the order of the tabs and panels on
     * each side.
     */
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
    /**
     * Tapped tempo scaled by playback speed: 120 tapped at speed 1.1 gives 132, and a tap of 0 or
     * less gives null.
     */
    val leftCurrentBpm: Float? get() = leftTapBpm.takeIf { it > 0f }?.times(leftSpeed)
    val rightCurrentBpm: Float? get() = rightTapBpm.takeIf { it > 0f }?.times(rightSpeed)

    lateinit var equalizerFeature: EqualizerController
    lateinit var cueFeature: CuePadController
    lateinit var looperFeature: SlipController
    lateinit var diskFeature: ScratchController
    lateinit var bpmFeature: BpmFeature
    lateinit var drumPadsFeature: BeatPlayer
    lateinit var dubPadsFeature: PadColorizer
    lateinit var recordFeature: RecordingPanel
    var tooltipHelper: TooltipHelper? = null

    lateinit var ibTrackLeftPlay: ImageView
    lateinit var ibTrackRightPlay: ImageView
    lateinit var tvTrackLeftName: TextView
    lateinit var tvTrackRightName: TextView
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

    /**
     * Panel shown on the left deck side; CUE stays only when restorePanels finds no saved choice.
     */
    var leftPanel = PanelType.CUE
    /** Panel shown on the right deck side (leftPanel is the left side's). */
    var currentPanel = PanelType.EQ
    /**
     * Panel and side of the latest tab choice, saved by persistPanelState; restorePanels replays
     * lastSide's click last so the restored screen ends on it.
     */
    var lastPanel: PanelType? = null
    var lastSide: DeckSide? = null
    /** Set while saved panel choices are replayed as clicks, so they are not remembered again. */
    var performingClicks = false

    /**
     * Side waiting for BrowseActivity's result; set by openTrackPicker before launching and read
     * when the result arrives.
     */
    private var pickingSide = TrackSide.LEFT
    /**
     * Registered as a property initializer so it exists before the activity starts, as the result
     * API requires; cancelled or empty results change nothing.
     */
    private val trackPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == RESULT_OK && data != null) {
            // A result without a path is ignored instead of loading a deck with nothing.
            val path = data.getStringExtra("selected_music_path") ?: return@registerForActivityResult
            loadTrack(pickingSide, path, data.getStringExtra("selected_music_name"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_mixer)
        val root = findViewById<ConstraintLayout>(R.id.mixerRoot)
        val holder = MixerHolder(this)

        // Decks kept in PlaybackState come back: with their players after a configuration change,
        // by track after the screen was left.
        PlaybackState.isAppReopen = PlaybackState.leftPath != null || PlaybackState.rightPath != null
        leftTrackPath = PlaybackState.leftPath
        leftTrackName = PlaybackState.leftName
        rightTrackPath = PlaybackState.rightPath
        rightTrackName = PlaybackState.rightName
        // Players are non-null only after a configuration change, because onDestroy nulls them
        // before persisting when the screen is really left; then only paths and names come back.
        leftPlayer = PlaybackState.leftPlayer
        rightPlayer = PlaybackState.rightPlayer

        clTrackHeader = findViewById(R.id.clTrackHeader)
        clMixerVisualizer = findViewById(R.id.clMixerVisualizer)
        visualizer = findViewById(R.id.visualizer)
        tvTrackLeftName = findViewById(R.id.tvTrackLeftName)
        tvTrackRightName = findViewById(R.id.tvTrackRightName)
        ibTrackLeftPlay = findViewById(R.id.ibTrackLeftPlay)
        ibTrackRightPlay = findViewById(R.id.ibTrackRightPlay)
        ivLeftPrimary = findViewById(R.id.ivLeftPrimary)
        ivLeftSecondary = findViewById(R.id.ivLeftSecondary)
        drumPadsPanel = findViewById(R.id.drumPadsPanel)
        dubPadsPanel = findViewById(R.id.dubPadsPanel)
        mixPanel = findViewById(R.id.mixPanel)

        findViewById<View>(R.id.ivMixerBack).setOnClickListener(ActionClickListener2(this, 0))
        ibTrackLeftPlay.setOnClickListener(DeckClickListener(this, 1))
        ibTrackRightPlay.setOnClickListener(ClickRouter(this, 1))
        findViewById<View>(R.id.ivTrackLeftAdd).setOnClickListener(EditClickListener(this, 0))
        findViewById<View>(R.id.ivTrackRightAdd).setOnClickListener(IndexedClickListener(this, 1))
        tvTrackLeftName.setOnClickListener(SecondaryClickListener(this, 2))
        tvTrackRightName.setOnClickListener(MixerCueClickListener(this, 0))

        // Equalizer: band levels and deck gains come back from PlaybackState before the set-up
        // reports them again.
        val volumeA = findViewById<AppCompatSeekBar>(R.id.eqSeekLeft)
        val volumeB = findViewById<AppCompatSeekBar>(R.id.eqSeekRight)
        volumeA.progress = PlaybackState.leftGain
        volumeB.progress = PlaybackState.rightGain
        // The last callback ignores its two arguments and copies both sides' current band levels
        // into PlaybackState.
        equalizerFeature = EqualizerController(
            this, root, findViewById(R.id.includeEqualizerLeft), findViewById(R.id.includeEqualizerRight),
            findViewById(R.id.ivEqSwitchLeft), findViewById(R.id.ivEqSwitchRight), volumeA, volumeB,
            {
                // Both gains are stored first because applyVolumes reads them from PlaybackState,
                // not from the bars.
                PlaybackState.leftGain = volumeA.progress
                PlaybackState.rightGain = volumeB.progress
                applyVolumes()
            },
            MixerCallback(this, 0), holder, { _, _ -> syncEqualizerState() }, false
        )
        // PlaybackState's band arrays must have at least as many entries as the controller's band
        // ids, in the same order, or this indexing throws.
        equalizerFeature.leftBandIds.forEachIndexed { i, id -> root.findViewById<SeekBar>(id).progress = PlaybackState.leftBands[i] }
        equalizerFeature.rightBandIds.forEachIndexed { i, id -> root.findViewById<SeekBar>(id).progress = PlaybackState.rightBands[i] }
        // Attached only after the restored progress was set, so restoring does not go through this
        // listener.
        volumeA.setOnSeekBarChangeListener(equalizerFeature.bandSeekListener)
        volumeB.setOnSeekBarChangeListener(equalizerFeature.bandSeekListener)
        findViewById<View>(R.id.ivEqSwitchLeft).setOnClickListener(MixerLeftSideClickListener(this, 0))
        findViewById<View>(R.id.ivEqSwitchRight).setOnClickListener(GenericClickListener(this, 0))

        // Cues start from PlaybackState and the callback writes each new state back, so cue points
        // outlive this activity instance.
        cueFeature = CuePadController(
            root, this, holder, holder,
            CuePadController.State(PlaybackState.leftCues, PlaybackState.rightCues, false, false)
        ) {
            PlaybackState.leftCues = it.leftCues
            PlaybackState.rightCues = it.rightCues
        }
        // The callback reads looperFeature, so it has to run after this assignment; it also keeps
        // the state in the companion's looperState, which lives for the process and is handed to
        // the looper of the next screen.
        looperFeature = SlipController(root, this, holder, holder, looperState) {
            looperFeature.currentState = it
            looperState = it
        }
        // The disks' callback refreshes the visualizer, which animates only while a deck plays.
        diskFeature = ScratchController(this, root, holder, holder) { updateVisualizer() }.apply {
            rlDiskLeft = findViewById(R.id.rlDiskLeft)
            rlDiskRight = findViewById(R.id.rlDiskRight)
            ivHandleLeft = findViewById(R.id.ivHandleLeft)
            ivHandleRight = findViewById(R.id.ivHandleRight)
            bindDisk(rlDiskLeft, ivHandleLeft)
            bindDisk(rlDiskRight, ivHandleRight)
            rlDiskLeft.setOnTouchListener(CuePadTouchListener(this, 0))
            rlDiskRight.setOnTouchListener(CuePadTouchListener(this, 0))
        }
        // The vinyl sounds load into the disks' SoundPool.
        MixerTaskRunnable(diskFeature, 1).run()
        bpmFeature = BpmFeature(holder, findViewById(R.id.bpmPanel))
        findViewById<View>(R.id.ivTempo).setOnClickListener(MultiScreenClickListener(bpmFeature, 3))
        findViewById<View>(R.id.ivTempoClose).setOnClickListener(LogsClickListener(bpmFeature, 4))

        drumPadsFeature = BeatPlayer(root, this, intent)
        dubPadsFeature = PadColorizer(root, this)
        ivLeftPrimary?.setOnClickListener(MixerClickListener(this, 1))
        ivLeftSecondary?.setOnClickListener(MixerLeftSideClickListener(this, 1))

        recordFeature = RecordingPanel(findViewById(R.id.recordPanel), this, holder, holder).apply {
            // Inside apply, this is the panel, so the listeners and toggleTakePlayback below
            // receive the RecordingPanel, not the activity.
            btnRecordRec = findViewById<Button>(R.id.btnRecordRec).also { it.setOnClickListener(RecordEqualizerClickListener(this, 3)) }
            ibRecordClipPlay = findViewById(R.id.ibRecordClipPlay)
            ibRecordSave = findViewById(R.id.ibRecordSave)
            ibRecordClear = findViewById(R.id.ibRecordClear)
            ibRecordSave.setOnClickListener(ScreenActionClickListener(this, 5))
            ibRecordClear.setOnClickListener(MenuClickListener(this, 7))
            ibRecordClipPlay.setOnClickListener { toggleTakePlayback(this) }
            updateTimeLabel()
            // Take controls start disabled, the same state resetRecordingUi returns to.
            setControlsEnabled(false)
        }
        findViewById<View>(R.id.ibRecordExport).setOnClickListener(MixerClickListener(this, 0))

        MixerTask(this, 1).run()
        // Players kept over a configuration change get their equalizers with the bars' levels.
        equalizerFeature.attachLeftEqualizer()
        equalizerFeature.attachRightEqualizer()

        // Each side's ids and listeners must be listed in TAB_ORDER's order (mix, loop, eq, cue),
        // since bindTabs pairs them by index.
        bindTabs(DeckSide.LEFT, intArrayOf(R.id.ivLeftMix, R.id.ivLeftLoop, R.id.ivLeftEq, R.id.ivLeftCue),
            intArrayOf(R.id.leftMixPanel, R.id.leftLoopPanel, R.id.leftEqPanel, R.id.leftCuePanel),
            listOf(MixModeClickListener(this, 1), MenuClickListener(this, 3), RecordEqualizerClickListener(this, 2), ScreenActionClickListener(this, 2)))
        bindTabs(DeckSide.RIGHT, intArrayOf(R.id.ivRightMix, R.id.ivRightLoop, R.id.ivRightEq, R.id.ivRightCue),
            intArrayOf(R.id.rightMixPanel, R.id.rightLoopPanel, R.id.rightEqPanel, R.id.rightCuePanel),
            listOf(MultiActionClickListener(this, 4), RouterClickListener(this, 1), EqTabClickListener(this, 4), MixerCueClickListener(this, 1)))
        // Runs after both sides are bound, since it indexes the mode-button lists filled by
        // bindTabs.
        restorePanels()

        // A sample opened "in the mixer" arrives preloaded on the left deck.
        if (savedInstanceState == null) {
            // Only on first creation: a recreated screen gets its decks back from PlaybackState,
            // and preloading again would release the kept left player.
            intent.getStringExtra("extra_preload_left_audio_path")?.let {
                loadTrack(TrackSide.LEFT, it, intent.getStringExtra("extra_preload_left_audio_name"))
            }
        }
        // Last, because it uses diskFeature and the visualizer set up above.
        updateTrackViews()
    }

    /**
     * Appends rather than replaces, so it must run once per side; tabIds, panelIds and listeners
     * each need TAB_ORDER.size entries, and entry i belongs to TAB_ORDER[i].
     */
    private fun bindTabs(side: DeckSide, tabIds: IntArray, panelIds: IntArray, listeners: List<View.OnClickListener>) {
        val buttons = if (side == DeckSide.LEFT) leftModeButtons else rightModeButtons
        val panels = if (side == DeckSide.LEFT) leftPanels else rightPanels
        TAB_ORDER.forEachIndexed { i, type ->
            buttons += findViewById<ImageView>(tabIds[i]).also { it.setOnClickListener(listeners[i]) }
            panels[type] = findViewById(panelIds[i])
        }
    }

    /** Shows the panels chosen last time by replaying their tab clicks; the side used last goes last. */
    private fun restorePanels() {
        val prefs = getPreferences(MODE_PRIVATE)
        // Names come from persistPanelState's enum names, so valueOf finds them; a missing key
        // keeps the current default.
        leftPanel = prefs.getString("left_panel", null)?.let { PanelType.valueOf(it) } ?: leftPanel
        currentPanel = prefs.getString("right_panel", null)?.let { PanelType.valueOf(it) } ?: currentPanel
        lastPanel = prefs.getString("last_panel", null)?.let { PanelType.valueOf(it) }
        lastSide = prefs.getString("last_side", null)?.let { DeckSide.valueOf(it) }
        // TAB_ORDER.indexOf maps a panel to its button: CUE is index 3, so it picks the fourth
        // button of that side.
        val left = leftModeButtons[TAB_ORDER.indexOf(leftPanel)]
        val right = rightModeButtons[TAB_ORDER.indexOf(currentPanel)]
        performingClicks = true
        // Example: with lastSide LEFT the right tab is clicked first and the left one last; any
        // other value, null included, clicks left then right.
        if (lastSide == DeckSide.LEFT) listOf(right, left).forEach { it.performClick() } else listOf(left, right).forEach { it.performClick() }
        // Cleared right after, because performClick runs the listeners synchronously; later taps
        // by the user are remembered as usual.
        performingClicks = false
    }

    fun openTrackPicker(side: TrackSide) {
        // Saved before launching because the result callback only receives the result, not which
        // side asked.
        pickingSide = side
        trackPicker.launch(Intent(this, BrowseActivity::class.java))
    }

    /** Puts a new track on a deck; the deck's old player is released and a new one is made on play. */
    fun loadTrack(side: TrackSide, path: String, name: String?) {
        if (side == TrackSide.LEFT) {
            // The old player is released and dropped before the new path is set, so the previous
            // track cannot keep playing under the new name.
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
        // Published at once so PlaybackState holds the new path and no player for this side.
        persistState()
        updateTrackViews()
    }

    /** Track names, play icons, disks and visualizer as the decks are now. */
    private fun updateTrackViews() {
        // Name fallback: the given name, else the path's last segment (/music/set.mp3 shows
        // set.mp3), else the load-track prompt.
        tvTrackLeftName.text = leftTrackName ?: leftTrackPath?.substringAfterLast('/') ?: getString(R.string.mixer_load_track)
        tvTrackRightName.text = rightTrackName ?: rightTrackPath?.substringAfterLast('/') ?: getString(R.string.mixer_load_track)
        ibTrackLeftPlay.setImageResource(if (SlipController.isPlaying(leftPlayer)) R.drawable.ic_mixer_pause else R.drawable.ic_mixer_play)
        ibTrackRightPlay.setImageResource(if (SlipController.isPlaying(rightPlayer)) R.drawable.ic_pause else R.drawable.ic_play)
        diskFeature.syncAnimations(true)
        diskFeature.syncAnimations(false)
        updateVisualizer()
    }

    /** Prepares (does not start) a player for path; onComplete runs when the track ends. */
    fun startTrackPlayer(path: String, isLeft: Boolean, onComplete: () -> Any?): MediaPlayer {
        val player = MediaPlayer()
        val uri = Uri.parse(path)
        // A string with a scheme, such as a content URI, goes through the context overload that
        // resolves URIs; a bare path such as /sdcard/a.mp3 uses the path overload.
        if (uri.scheme != null) player.setDataSource(this, uri) else player.setDataSource(path)
        // prepare blocks the calling thread until the player is ready and throws IOException for
        // unreadable sources, which callers must handle.
        player.prepare()
        player.setOnCompletionListener { onComplete() }
        val speed = if (isLeft) leftSpeed else rightSpeed
        // The deck's tempo setting carries over to the new player; speed 1 needs no call.
        if (speed != 1f) BpmFeature.applySpeed(player, speed)
        return player
    }

    /** Deck volume = its gain (0..3000, 1500 = unity) scaled by the crossfader (0 = all left). */
    fun applyVolumes() {
        // Example: crossfade 0.75 and left gain 3000 give 2.0 × min(1, 0.5) = 1.0; right gain 1500
        // gives 1.0 × min(1, 1.5) = 1.0. At 0.5 both factors are 1, so each deck plays at its
        // gain.
        val cross = PlaybackState.crossfade.coerceIn(0f, 1f)
        val left = if (PlaybackState.leftMuted) 0f else (PlaybackState.leftGain / 1500f) * minOf(1f, 2f * (1f - cross))
        val right = if (PlaybackState.rightMuted) 0f else (PlaybackState.rightGain / 1500f) * minOf(1f, 2f * cross)
        // Clamped because MediaPlayer volume takes 0..1, so gains above 1500 only count while the
        // crossfader factor is below 1.
        leftPlayer?.setVolume(left.coerceIn(0f, 1f), left.coerceIn(0f, 1f))
        rightPlayer?.setVolume(right.coerceIn(0f, 1f), right.coerceIn(0f, 1f))
    }

    fun requestAudioFocus() {
        val am = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // API 26 and newer take an AudioFocusRequest; older versions use the stream-type call,
        // here without a focus-change listener.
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
        // Returns when the layout has no visualizer view.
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
        // currentPosition throws on a released player; runCatching turns that into 0, as does a
        // null player.
        PlaybackState.leftPosition = runCatching { leftPlayer?.currentPosition ?: 0 }.getOrDefault(0)
        PlaybackState.rightPosition = runCatching { rightPlayer?.currentPosition ?: 0 }.getOrDefault(0)
    }

    fun persistPanelState() {
        // apply writes in the background; a null lastPanel or lastSide removes its key, so
        // restorePanels then reads null.
        getPreferences(MODE_PRIVATE).edit()
            .putString("left_panel", leftPanel.name)
            .putString("right_panel", currentPanel.name)
            .putString("last_panel", lastPanel?.name)
            .putString("last_side", lastSide?.name)
            .apply()
    }

    /**
     * Copies both sides' band levels into PlaybackState for the next screen instance to restore.
     */
    fun syncEqualizerState() {
        PlaybackState.leftBands = equalizerFeature.getLeftBandLevels()
        PlaybackState.rightBands = equalizerFeature.getRightBandLevels()
    }

    /**
     * Landscape counts as the dual-pane layout, and the companion helpers then mark the right-side
     * icons instead of the left.
     */
    fun isDualPaneLayout(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** Ends what the recording panel is doing with its take: a running recording or its playback. */
    fun stopRecordingSession() {
        // Recording is stopped only if running, while take playback is stopped either way.
        if (recordFeature.isRecording) recordFeature.stopRecording(true)
        recordFeature.stopPlayback()
    }

    /** The panel lets go of its take (the file stays) and shows REC again. */
    fun resetRecordingUi() {
        recordFeature.apply {
            hasRecording = false
            outputFile = null
            elapsedMs = 0L
            updateTimeLabel()
            setControlsEnabled(false)
        }
    }

    /** The panel's play button plays the finished take, or stops it. */
    private fun toggleTakePlayback(panel: RecordingPanel) {
        val file = panel.outputFile
        // Returns stopPlayback's result: a press while the take plays stops it, and without a take
        // file a press only stops.
        if (panel.isPlaying || file == null) return panel.stopPlayback()
        // Any failure to open or start the file leaves player null, so isPlaying stays false.
        panel.player = runCatching {
            MediaPlayer().apply {
                setDataSource(file.absolutePath)
                prepare()
                setOnCompletionListener(CompletionAction(panel, 0))
                start()
            }
        }.getOrNull()
        panel.isPlaying = panel.player != null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Equalizers are released on every destroy, configuration changes included; the next
        // onCreate attaches new ones to the kept players.
        equalizerFeature.leftEqualizer?.release()
        equalizerFeature.rightEqualizer?.release()
        // A configuration change keeps the decks playing for the new screen; leaving stops them.
        if (isChangingConfigurations) {
            // The players keep running and pass to the next screen through PlaybackState
            // unreleased.
            persistState()
            return
        }
        // From here the screen is really left: loops, recording, take playback, pads and the
        // disks' SoundPool are stopped and freed before the decks.
        looperFeature.stopSlipA()
        looperFeature.stopSlipB()
        recordFeature.stopRecording(false)
        recordFeature.stopPlayback()
        drumPadsFeature.player?.release()
        dubPadsFeature.players.forEach { it?.release() }
        diskFeature.soundPool?.release()
        leftPlayer?.release()
        rightPlayer?.release()
        // Set to null before persistState so PlaybackState keeps paths and names but no released
        // players, which the next screen could not use.
        leftPlayer = null
        rightPlayer = null
        persistState()
    }

    companion object {
        /** The panels' tab order on each deck. */
        private val TAB_ORDER = listOf(PanelType.MIX, PanelType.LOOP, PanelType.EQ, PanelType.CUE)

        /** The looper's last state, given back to the looper of the next screen. */
        var looperState: SlipController.SlipState? = null

        /** Marks button as the selected mode button of side. */
        @JvmStatic
        fun highlightButton(activity: NewMixerActivity, side: DeckSide, button: ImageView) {
            val buttons = if (side == DeckSide.LEFT) activity.leftModeButtons else activity.rightModeButtons
            // Every other button of the side is cleared; the next line selects button even when it
            // is not in that side's list.
            buttons.forEach { it.isSelected = it === button }
            button.isSelected = true
        }

        /** Shows panel on side and hides that side's other panels. */
        @JvmStatic
        fun showPanel(activity: NewMixerActivity, side: DeckSide, panel: PanelType) {
            val panels = if (side == DeckSide.LEFT) activity.leftPanels else activity.rightPanels
            // Each panel of the side is shown or hidden by comparing its type, so only the
            // matching one stays visible.
            panels.forEach { (type, view) -> view.isVisible = type == panel }
        }

        /** The open drum pads panel is marked by a "SELECTED" tag on the secondary icon it belongs to. */
        @JvmStatic
        fun setDrumPadsVisible(activity: NewMixerActivity, visible: Boolean) {
            activity.drumPadsPanel?.isVisible = visible
            // Landscape marks the right-side icon and portrait the left; a null icon is skipped.
            markSelected(if (activity.isDualPaneLayout()) activity.ivRightSecondary else activity.ivLeftSecondary, visible)
        }

        private fun markSelected(icon: View?, selected: Boolean) {
            // Tag and selected state change together, so either can be read to learn whether the
            // panel is open.
            icon?.tag = if (selected) "SELECTED" else null
            icon?.isSelected = selected
        }

        /** The pads container, which holds the drum pads and the dub pads. */
        @JvmStatic
        fun setMixPanelVisible(activity: NewMixerActivity, visible: Boolean) {
            activity.mixPanel?.isVisible = visible
        }

        /** The open dub pads panel is marked by a "SELECTED" tag on the primary icon it belongs to. */
        @JvmStatic
        fun setDubPadsVisible(activity: NewMixerActivity, visible: Boolean) {
            activity.dubPadsPanel?.isVisible = visible
            // Same icon choice as the drum pads, using the primary icons.
            markSelected(if (activity.isDualPaneLayout()) activity.ivRightPrimary else activity.ivLeftPrimary, visible)
        }
    }
}
