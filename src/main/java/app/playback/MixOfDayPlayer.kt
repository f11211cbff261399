/*
 * Drives one featured daily mix on MainActivity. loadMixOfDay picks a preset for the current
 * calendar day and stores it in private preferences, togglePlayback creates, pauses or resumes a
 * looping MediaPlayer for that preset's raw resource, and shareMix copies the resource to the
 * cache and offers it to other apps. mediaPlayer and currentMix are the shared state: loadMixOfDay
 * must set currentMix before play or share do anything, and stopPlayback releases the player and
 * clears the field. Button actions first pass through runWithPermission, and every view may be
 * absent from the layout, so each use is null-safe.
 */
package app.playback

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.content.edit
import app.audio.listeners.CompletionAction
import app.models.MixerEvent
import app.permissions.PermissionRequester
import app.ui.getDefaultPresets
import com.airbnb.lottie.LottieAnimationView
import com.zipoapps.premiumhelper.d_2
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MainActivity
import cynevex.djmixerplayer.remixsong.bassbooster.R
import java.io.File
import java.io.FileOutputStream
import java.security.SecureRandom
import java.util.Calendar
import java.util.Locale

class MixOfDayPlayer(@JvmField val activity: MainActivity) {

    private val container: View? = activity.findViewById(R.id.fl_mix_of_day)
    private val titleView: TextView? = activity.findViewById(R.id.tv_mix_of_day_title)
    private val playButton: ImageView? = activity.findViewById(R.id.iv_mix_of_day_play)
    @JvmField val visualizer: LottieAnimationView? = activity.findViewById(R.id.lav_mix_of_day_animation)

    /**
     * Holds two ints, "day" (encoded date of the pick) and "resId" (the picked preset), read and
     * written only by loadMixOfDay.
     */
    private val prefs = activity.getSharedPreferences("mix_of_day_prefs", Context.MODE_PRIVATE)
    private val random = SecureRandom()

    private var mediaPlayer: MediaPlayer? = null
    private var currentMix: MixerEvent? = null
    private var lastTapTime: Long = 0
    /**
     * Taps on the previous button closer together than this are dropped.
     */
    private val debounceMs = 250L

    /**
     * Compared against MediaPlayer.currentPosition, which is in milliseconds.
     */
    private val restartThresholdMs = 5000
    private val permissions = PermissionUtils.requiredPermissions()
    private val permissionRequester = PermissionRequester(
        activity,
        *permissions
    )

    /**
     * If every permission is granted the action runs at once; otherwise a request is made and the
     * action runs only when the callback reports true, so a denial drops it without feedback.
     */
    internal fun runWithPermission(action: () -> Any?) {
        if (PermissionUtils.hasMissingPermissions(activity, *permissions)) {
            PermissionUtils.requestPermissions(
                activity,
                permissionRequester
            ) { isGranted ->
                if (isGranted) action()
            }
        } else {
            action()
        }
    }

    /**
     * Wires the buttons: the container shares, play and next toggle playback, shuffle stops it,
     * and previous restarts or reloads.
     */
    init {
        val ivPrev = activity.findViewById<ImageView?>(R.id.tv_play_prev)
        val ivNext = activity.findViewById<ImageView?>(R.id.iv_play_next)
        val ivShuffle = activity.findViewById<ImageView?>(R.id.iv_shuffle)

        container?.setOnClickListener {
            runWithPermission { shareMix() }
        }
        playButton?.setOnClickListener {
            runWithPermission { togglePlayback() }
        }
        ivNext?.setOnClickListener {
            runWithPermission { togglePlayback() }
        }
        ivShuffle?.setOnClickListener {
            runWithPermission { stopPlayback() }
        }
        ivPrev?.setOnClickListener {
            // Ignore taps that follow each other too quickly
            val now = System.currentTimeMillis()
            // Example: taps at 1000 ms and 1200 ms differ by 200, under 250, so the second is
            // ignored and lastTapTime stays 1000.
            if (now - lastTapTime < debounceMs) return@setOnClickListener
            lastTapTime = now

            // With no player yet, the tap only picks the mix and sets the title; it does not start
            // sound.
            val player = mediaPlayer ?: run {
                loadMixOfDay()
                return@setOnClickListener
            }

            try {
                // At 7000 ms the mix restarts from 0 and plays; at 3000 ms it is stopped and
                // reloaded, which on the same day selects the saved mix again, leaving it stopped.
                if (player.currentPosition >= restartThresholdMs) {
                    // Far enough into the mix: restart it from the beginning
                    player.seekTo(0)
                    player.start()
                    updatePlayIcon(true)
                } else {
                    stopPlayback()
                    loadMixOfDay()
                }
            } catch (e: Throwable) {
                stopPlayback()
                loadMixOfDay()
            }
        }

        runCatching {
            visualizer?.visibility = View.VISIBLE
        }
        updatePlayIcon(false)
    }

    /**
     * Chooses the mix for today: reuses the stored pick when it is from today and still available,
     * otherwise draws a new one at random and stores it.
     */
    fun loadMixOfDay() {
        try {
            if (container == null) return
            val isPremium = d_2.a_2.a().d.i()
            // Presets flagged premium are kept only when the d_2.a_2.a().d.i() check returns true.
            val presets = getDefaultPresets().filter { isPremium || !it.premium }
            // Leaves currentMix and the title untouched when nothing is selectable, which also
            // guarantees nextInt below gets a positive bound.
            if (presets.isEmpty()) return

            val cal = Calendar.getInstance()
            // Encodes the date as year*10000 + month*100 + day; Calendar months start at 0, hence
            // the +1, so year Y, month index 2, day 7 gives Y*10000 + 307.
            val today = cal.get(Calendar.YEAR) * 10_000 + (cal.get(Calendar.MONTH) + 1) * 100 + cal.get(
                Calendar.DAY_OF_MONTH
            )

            val savedDay = prefs.getInt("day", -1)
            val savedResId = prefs.getInt("resId", -1)

            // A stored pick missing from the filtered list, e.g. a premium preset once the check
            // turns false, yields null and forces a fresh draw.
            val savedMix = if (savedDay == today && savedResId != -1) {
                presets.firstOrNull { it.resId == savedResId }
            } else {
                null
            }
            val selected = savedMix ?: presets[random.nextInt(presets.size)]

            val previousMix = currentMix
            currentMix = selected
            titleView?.text = selected.name

            // Only a fresh draw is written, so a reused pick keeps the stored values.
            if (savedMix == null) {
                prefs.edit { putInt("day", today).putInt("resId", selected.resId) }
            }

            // A different mix was picked while another one is loaded: drop the old player
            if (mediaPlayer != null && previousMix?.resId != selected.resId) {
                stopPlayback()
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Shares the current mix as an audio file; does nothing until loadMixOfDay has set currentMix.
     */
    internal fun shareMix() {
        val mix = currentMix ?: return
        // Example: "Deep House #2" becomes "deep house #2", then "deep_house_2"; a name made only
        // of symbols collapses to empty and falls back to "mix_of_day".
        val safeName = mix.name.lowercase(Locale.US)
            .replace("[^a-z0-9]+".toRegex(), "_")
            .trim('_')
            .ifEmpty { "mix_of_day" }

        val shareFile = File(activity.cacheDir, "mix_of_day_${mix.resId}_$safeName.mp3")
        val uri = try {
            // The cached copy is reused on later shares; it is written only when absent or zero
            // bytes long.
            if (!shareFile.exists() || shareFile.length() <= 0L) {
                activity.resources.openRawResource(mix.resId).use { input ->
                    FileOutputStream(shareFile).use { output ->
                        val buffer = ByteArray(8 * 1024)
                        while (true) {
                            val read = input.read(buffer)
                            // read returns -1 at end of stream, which ends the copy.
                            if (read <= 0) break
                            output.write(buffer, 0, read)
                        }
                        output.flush()
                    }
                }
            }
            // getUriForFile throws when the authority or path is not configured for a
            // FileProvider; that is caught and shown as the share-error toast.
            FileProvider.getUriForFile(
                activity,
                "${activity.packageName}.provider",
                shareFile
            )
        } catch (e: Throwable) {
            null
        }

        if (uri == null) {
            Toast.makeText(activity, R.string.tips_share_error, Toast.LENGTH_SHORT).show()
            return
        }

        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "audio/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Setting clipData together with the read-grant flag lets the grant reach the app
            // chosen through the chooser.
            clipData = ClipData.newRawUri("mix", uri)
        }
        try {
            activity.startActivity(
                Intent.createChooser(
                    intent,
                    activity.getString(R.string.share_title)
                )
            )
        } catch (e: Throwable) {
            Toast.makeText(activity, R.string.tips_share_error, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Starts a new looping player when none exists, otherwise pauses or resumes the existing one.
     */
    private fun togglePlayback() {
        val mix = currentMix ?: return
        val player = mediaPlayer
        if (player == null) {
            // No player to release here, but this still cancels the animation and resets the icon
            // before a new start.
            stopPlayback()
            val created = try {
                // MediaPlayer.create returns null when the resource cannot be prepared; the catch
                // maps thrown errors to the same null path.
                MediaPlayer.create(activity, mix.resId)
            } catch (e: Throwable) {
                null
            }
            if (created == null) {
                Toast.makeText(activity, R.string.tips_share_error, Toast.LENGTH_SHORT).show()
                return
            }
            mediaPlayer = created
            try {
                created.isLooping = true
            } catch (e: Throwable) {
            }
            // Both listeners receive this instance so they can act on the player state.
            created.setOnErrorListener(PlayerErrorListener(this))
            created.setOnCompletionListener(CompletionAction(this, 1))

            runCatching {
                visualizer?.visibility = View.VISIBLE
                visualizer?.playAnimation()
            }

            try {
                // If start fails, stopPlayback releases the just-created player and clears the
                // field.
                created.start()
                updatePlayIcon(true)
            } catch (e: Throwable) {
                stopPlayback()
            }
            return
        }

        val playing = try {
            // isPlaying can throw in an error state; that is treated as not playing, so the else
            // branch tries to start.
            player.isPlaying
        } catch (e: Throwable) {
            false
        }
        if (playing) {
            try {
                player.pause()
            } catch (e: Throwable) {
            }
            updatePlayIcon(false)
        } else {
            try {
                player.start()
            } catch (e: Throwable) {
            }
            updatePlayIcon(true)
        }
    }

    /**
     * Clears the field before touching the player so any callback during teardown sees no player;
     * listeners are detached before stop and release, and each step has its own try so one failure
     * cannot skip release.
     */
    fun stopPlayback() {
        val player = mediaPlayer
        mediaPlayer = null
        if (player != null) {
            try {
                player.setOnCompletionListener(null)
            } catch (e: Throwable) {
            }
            try {
                player.setOnErrorListener(null)
            } catch (e: Throwable) {
            }
            try {
                player.stop()
            } catch (e: Throwable) {
            }
            try {
                player.release()
            } catch (e: Throwable) {
            }
        }
        runCatching {
            visualizer?.cancelAnimation()
        }
        updatePlayIcon(false)
    }

    fun updatePlayIcon(isPlaying: Boolean) {
        try {
            playButton?.setImageResource(if (isPlaying) R.drawable.ic_pause else R.drawable.iv_play)
        } catch (e: Throwable) {
        }
        val viz = visualizer
        try {
            if (isPlaying) {
                viz?.visibility = View.VISIBLE
                viz?.playAnimation()
            } else {
                viz?.pauseAnimation()
            }
        } catch (e: Throwable) {
        }
    }
}
