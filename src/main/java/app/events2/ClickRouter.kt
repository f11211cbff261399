/*
 * Routes one click to one of several unrelated screens, chosen by the action code given with the
 * target. Each branch casts the target to the type that code expects, so a mismatched pair fails
 * with a cast exception on the first click. Code 0 switches the debug overlay to ad logs, 1
 * toggles the right mixer deck, 2 starts or pauses a ringtone preview, 3 stops slip mode on deck A
 * and 4 seeks the mini player forward. Any other code passes the target and view to p61.a.
 */
package app.events2

import android.view.View
import android.widget.Toast
import app.audio.listeners.BpmFeature
import app.audio.listeners.SlipController
import app.clicks2.MixerCallback
import app.clicks2.PlaybackState
import app.playback.AnalyticsHelper
import app.playback.MiniPlayerView
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.RingtoneMakerActivity
import cynevex.djmixerplayer.remixsong.bassbooster.R
import yads.p61

class ClickRouter(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                (target as DebugModeView).apply {
                    // Only a real change of filter triggers a refresh, so clicking the already
                    // selected ads option does nothing.
                    if (filter != LogSource.ADS) {
                        filter = LogSource.ADS
                        refreshList()
                    }
                }
            }
            1 -> {
                val mixer = target as NewMixerActivity
                val path = mixer.rightTrackPath
                // A null or empty right track path skips all playback work and only shows a toast.
                if (!path.isNullOrEmpty()) {
                    val rp = mixer.rightPlayer
                    // A player that exists but is paused falls through to the start path below
                    // instead of being rebuilt.
                    if (rp != null && rp.isPlaying) {
                        rp.pause()
                        mixer.ibTrackRightPlay.setImageResource(R.drawable.ic_play)
                        mixer.diskFeature.syncAnimations(false)
                        mixer.looperFeature.handleSlipTap(false)
                    } else {
                        if (rp == null) {
                            // The right player is created only on first play and is also published
                            // to PlaybackState, so later taps reuse it.
                            mixer.rightPlayer = mixer.startTrackPlayer(path, false, MixerCallback(mixer, 1)).also {
                                PlaybackState.rightPlayer = it
                            }
                            mixer.equalizerFeature.attachRightEqualizer()
                            mixer.applyVolumes()
                            // The stored BPM speed is applied in both branches, so the right deck
                            // starts at the current tempo whether the player is new or reused.
                            val bpm = mixer.bpmFeature
                            val bpmPlayer = (bpm.mixerHolder.host as NewMixerActivity).rightPlayer
                            if (bpmPlayer != null) {
                                BpmFeature.applySpeed(bpmPlayer, bpm.speed)
                            }
                        } else {
                            val bpm = mixer.bpmFeature
                            val bpmPlayer = (bpm.mixerHolder.host as NewMixerActivity).rightPlayer
                            if (bpmPlayer != null) {
                                BpmFeature.applySpeed(bpmPlayer, bpm.speed)
                            }
                        }
                        // Any exception from audio focus or start only shows a toast, and the
                        // button icon and animations stay unchanged.
                        try {
                            mixer.requestAudioFocus()
                            mixer.rightPlayer?.start()
                            mixer.ibTrackRightPlay.setImageResource(R.drawable.ic_pause)
                            mixer.diskFeature.syncAnimations(false)
                            mixer.looperFeature.handleSlipTap(false)
                        } catch (_: Exception) {
                            Toast.makeText(mixer, mixer.getString(R.string.failed_play), Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Runs after both pause and play, so the visualizer and saved state follow
                    // every toggle.
                    mixer.updateVisualizer()
                    mixer.persistState()
                } else {
                    Toast.makeText(mixer, mixer.getString(R.string.no_track2), Toast.LENGTH_SHORT).show()
                }
            }
            4 -> {
                (target as MiniPlayerView).seekBy(10_000)
            }
            2 -> {
                val ringtoneMaker = target as RingtoneMakerActivity
                val player = ringtoneMaker.mediaPlayer
                if (player != null) {
                    val range = ringtoneMaker.selection()
                    if (range != null) {
                        if (ringtoneMaker.playing) {
                            player.pause()
                            ringtoneMaker.playing = false
                            ringtoneMaker.handler.removeCallbacks(ringtoneMaker.updateRunnable)
                            ringtoneMaker.updatePlaybackUi()
                            ringtoneMaker.onPlaybackPaused()
                        } else {
                            // The selection start is in seconds, so 2.5 becomes 2500 ms, and a
                            // negative start is clamped to 0.
                            val startMs = (range.first * 1_000f).toInt().coerceAtLeast(0)
                            player.seekTo(startMs)
                            player.start()
                            ringtoneMaker.playing = true
                            // Posting the update runnable here pairs with the removeCallbacks in
                            // the pause branch, so only one progress loop runs while playing.
                            ringtoneMaker.handler.post(ringtoneMaker.updateRunnable)
                            ringtoneMaker.updatePlaybackUi()
                            val safeIntent = ringtoneMaker.intent ?: null
                            val path = safeIntent?.getStringExtra("extra_start_audio_path")
                            // The played event is tracked only when the screen was opened with a
                            // non-blank start audio path.
                            if (path != null && !path.isBlank()) {
                                AnalyticsHelper.trackEvent("recording_played")
                            }
                        }
                    }
                }
            }
            3 -> {
                val holder = target as SlipController
                // Requires both the deck check and the static A state, so taps in any other state
                // are ignored.
                if (holder.checkDeckPlaying(true) && holder.isStaticA) {
                    AnalyticsHelper.trackEvent("beat_loop_used")
                    holder.stopSlipA()
                    holder.updateOutStateA()
                    holder.updateSlipViewsA()
                    holder.updateSlipButtonsA()
                    holder.notifyStateChanged()
                }
            }
            else -> {
                p61.a((target as p61), v)
            }
        }
    }
}
