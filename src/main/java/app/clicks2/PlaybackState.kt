/*
 * Holds the settings, players and positions of both decks, plus export and seek state, for the
 * life of the process, so they outlive any one screen. Fields are plain vars that callers read and
 * write directly. reset() returns almost all of them to their declared defaults and releases both
 * players.
 */
package app.clicks2

import android.media.MediaPlayer

// Shared mixer state kept between screens.
object PlaybackState {
    var leftPath: String? = null
    var leftName: String? = null
    /**
     * reset() releases the players stored here, so callers must not keep using one after a reset.
     */
    var leftPlayer: MediaPlayer? = null
    var rightPath: String? = null
    var rightName: String? = null
    var rightPlayer: MediaPlayer? = null
    var crossfade: Float = 0.5f
    var leftGain: Int = 1500
    var rightGain: Int = 1500
    /**
     * Five bands per deck, each starting at 1500 like the deck gains.
     */
    var leftBands: IntArray = intArrayOf(1500, 1500, 1500, 1500, 1500)
    var rightBands: IntArray = intArrayOf(1500, 1500, 1500, 1500, 1500)
    var leftMuted: Boolean = false
    var rightMuted: Boolean = false
    var leftLoopLength: String = "8"
    var rightLoopLength: String = "8"
    var looperActive: Boolean = false
    var diskActive: Boolean = false
    var leftOffset: Int = 0
    var rightOffset: Int = 0
    /**
     * Eight cue slots per deck; every slot holds -1 at start and after a reset.
     */
    var leftCues: IntArray = IntArray(8) { -1 }
    var rightCues: IntArray = IntArray(8) { -1 }

    var exportPath: String? = null
    var position: Long = 0
    var exporting: Boolean = false

    var leftPosition: Int = 0
    var rightPosition: Int = 0
    var loopStart: Int = 0
    var loopEnd: Int = 0
    var seekTarget: Int = 0
    var selectedIndex: Int = -1
    var autoPlay: Boolean = true
    /** True when the mixer is reopened onto decks kept here from an earlier visit. */
    var isAppReopen: Boolean = false

    /**
     * The arrays are replaced with new ones rather than refilled, so a reference taken before the
     * reset keeps the old values; isAppReopen is left as it is.
     */
    fun reset() {
        leftPosition = 0
        rightPosition = 0
        loopStart = 0
        loopEnd = 0
        seekTarget = 0
        selectedIndex = -1
        autoPlay = true
        leftPath = null
        rightPath = null
        leftName = null
        rightName = null
        crossfade = 0.5f
        leftGain = 1500
        rightGain = 1500
        // Each release runs in its own runCatching, so a throw from one player neither skips the
        // other nor stops the fields after it from being cleared.
        runCatching {
            leftPlayer?.release()
        }
        runCatching {
            rightPlayer?.release()
        }
        leftPlayer = null
        rightPlayer = null
        rightBands = intArrayOf(1500, 1500, 1500, 1500, 1500)
        leftBands = intArrayOf(1500, 1500, 1500, 1500, 1500)
        leftMuted = false
        rightMuted = false
        leftLoopLength = "8"
        rightLoopLength = "8"
        leftOffset = 0
        rightOffset = 0
        leftCues = IntArray(8) { -1 }
        rightCues = IntArray(8) { -1 }
        looperActive = false
        diskActive = false
        exportPath = null
        position = 0L
        exporting = false
    }
}
