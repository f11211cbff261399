/*
 * Plays one sample at a time for a drum pad grid and gives the pads a random but evenly spread set
 * of backgrounds. playTrack turns a 1-based pad number into an entry of tracks, adding 12 when
 * octaveShift is on. It then releases any previous MediaPlayer and prepares a new one in the
 * background, from an asset or from a file path as useAssets chooses. tracks must be filled before
 * playTrack is called, and an out-of-range number shows a toast instead.
 */
package app.audio.listeners

import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import app.playback.AnalyticsHelper
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity
import cynevex.djmixerplayer.remixsong.bassbooster.R

class BeatPlayer(
    val rootView: View,
    val activity: NewMixerActivity,
    val intentSafe: Intent,
) {
    /**
     * Sources to play: playTrack reads them as asset names when useAssets is true and as file
     * paths otherwise.
     */
    val tracks = mutableListOf<String>()
    @JvmField var player: MediaPlayer? = null
    var currentTrack: String? = null
    var octaveShift = false
    var useAssets = true
    /** Set once the drum pads panel has been wired up; basePath is the sample folder when not from assets. */
    var isInitialized = false
    var basePath: String? = null

    private val padBackgroundIds = listOf(
        R.drawable.background_speciality_1,
        R.drawable.background_speciality_2,
        R.drawable.background_speciality_3,
        R.drawable.background_speciality_4,
        R.drawable.background_speciality_5,
        R.drawable.background_speciality_6,
        R.drawable.background_speciality_7,
    )

    fun assignBackgrounds(views: List<LinearLayout?>) {
        val padCount = views.size
        val bgCount = padBackgroundIds.size
        if (padCount == 0 || bgCount == 0) return

        // Each background is used basePerBg times and remainder distinct backgrounds get one more,
        // so the list has exactly padCount entries; with 12 pads and 7 backgrounds that is 7 + 5 =
        // 12, each background appearing once or twice.
        val basePerBg = padCount / bgCount
        val remainder = padCount % bgCount

        val assignment = mutableListOf<Int>()

        for (bgId in padBackgroundIds) {
            repeat(basePerBg) {
                assignment.add(bgId)
            }
        }

        val extras = padBackgroundIds.toMutableList()
        extras.shuffle()
        repeat(remainder) { index ->
            assignment.add(extras[index])
        }

        // Shuffling the whole list keeps those counts but scatters the repeats across the grid.
        assignment.shuffle()

        views.forEachIndexed { index, pad ->
            pad?.setBackgroundResource(assignment[index])
        }
    }

    fun playTrack(index: Int) {
        AnalyticsHelper.trackEvent("beats_used")
        try {
            // Pad numbers start at 1; with octaveShift, pad 3 becomes 15 and plays tracks[14].
            val actualIndex = if (octaveShift) index + 12 else index
            if (actualIndex > 0 && actualIndex <= tracks.size) {

                val track = tracks[actualIndex - 1]
                val context = activity

                // Only one player is kept, so the previous sound is cut off and freed before the
                // new one is built.
                player?.release()

                val newPlayer = MediaPlayer()
                player = newPlayer
                newPlayer.apply {
                    if (useAssets) {
                        val fd = context.assets.openFd(track)
                        setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
                        // The asset descriptor is closed once MediaPlayer has taken the data
                        // source.
                        fd.close()
                    } else {
                        setDataSource(track)
                    }
                }

                player?.setOnPreparedListener(
                    PlayerPreparedListener()
                )

                player?.setOnCompletionListener(
                    PlayerCompletionListener(this)
                )

                // Playback is not started here; preparation runs in the background and the
                // prepared listener is called when it ends.
                player?.prepareAsync()
            } else {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.please_enter_valid_number),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (error: Exception) {
            // Failures, such as a missing asset, are logged and not rethrown.
            error.printStackTrace()
        }
    }
}
