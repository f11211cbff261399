/*
 * Turns touch drags on two turntable disks into scratching of each deck's MediaPlayer and keeps
 * the disk and handle animations in step with playback. onTouch tracks the finger's angle around
 * the disk center and rotates the disk by each change. It also varies playback speed and pitch
 * with drag speed and direction, seeks in 400 ms jumps, and plays vinyl loop and scratch sounds
 * from soundPool when scratchEnabled is set. A DiskState per side carries the drag between events;
 * release restores normal speed, resumes or pauses the player as before the touch, and calls
 * onScratchEnd. The lateinit views must be assigned before onTouch or syncAnimations runs.
 */
package app.audio.listeners

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.media.SoundPool
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.math.Easing
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity
import mixer.MixerHolder
import kotlin.math.abs

class ScratchController(
    @JvmField val activity: NewMixerActivity,
    private val rootLayout: ConstraintLayout,
    private val leftHolder: MixerHolder,
    private val rightHolder: MixerHolder,
    private val onScratchEnd: (isLeft: Boolean) -> Unit,
) {
    /**
     * Disk and handle views for each side, assigned from outside; reading one before it is
     * assigned throws.
     */
    lateinit var rlDiskLeft: View
    lateinit var rlDiskRight: View
    lateinit var ivHandleLeft: ImageView
    lateinit var ivHandleRight: ImageView
    /**
     * Running animators per side, kept so that starting or stopping an animation can cancel the
     * old one.
     */
    private var diskLeftAnimator: ObjectAnimator? = null
    private var diskRightAnimator: ObjectAnimator? = null
    private var handleLeftAnimator: ObjectAnimator? = null
    private var handleRightAnimator: ObjectAnimator? = null

    /**
     * A sound id of 0 means no sample is loaded; the code checks for 0 before playing.
     */
    @JvmField var soundPool: SoundPool? = null
    @JvmField var scratchSoundId = 0
    @JvmField var startSoundId = 0
    /**
     * Stream ids from SoundPool.play, 0 when none is playing; loopStreamId is shared by both
     * disks, so only one vinyl loop runs at a time.
     */
    private var scratchStreamId = 0
    private var loopStreamId = 0

    /**
     * Gates only the loop and scratch sounds; disk rotation, speed changes and seeks happen either
     * way.
     */
    @JvmField var scratchEnabled = false

    /**
     * Last speed applied to each deck, compared with new values to skip small changes.
     */
    private var leftSpeed = 1f
    private var rightSpeed = 1f

    private val leftState = DiskState()
    private val rightState = DiskState()

    fun bindDisk(view: View, handle: View) {
        view.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            setPivots(v, handle)
        }
        // If layout is already done, no layout-change callback may come, so the pivots are set
        // right away.
        if (view.isLaidOut && !view.isLayoutRequested) {
            setPivots(view, handle)
        } else {
            view.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
                setPivots(v, handle)
            }
        }
    }

    // The disk turns around its center, the handle around a point near its top.
    private fun setPivots(view: View, handle: View) {
        // A zero size means the view is not measured yet, so its pivot is left as it was.
        if (view.width > 0 && view.height > 0) {
            view.pivotX = view.width / 2f
            view.pivotY = view.height / 2f
        }
        if (handle.width > 0 && handle.height > 0) {
            handle.pivotX = handle.width * 0.55f
            handle.pivotY = handle.height * 0.20f
        }
    }

    fun onTouch(
        isLeftDisk: Boolean,
        disk: View,
        event: MotionEvent
    ) {
        // Without a player for this side, the touch is ignored.
        val player = if (isLeftDisk) {
            leftHolder.host.leftPlayer
        } else {
            rightHolder.host.rightPlayer
        } ?: return

        val state = if (isLeftDisk) leftState else rightState
        val handle = if (isLeftDisk) ivHandleLeft else ivHandleRight

        val cx = disk.width / 2f
        val cy = disk.height / 2f
        // A zero half-width or half-height means the disk has no size yet, so no angle can be
        // measured.
        if (cx == 0f || cy == 0f) return

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The playing state at touch-down decides on release whether to resume or to pause
                // again.
                state.wasPlayingBeforeTouch = isPlaying(player)
                state.startedForScratchPreview = false

                if (state.wasPlayingBeforeTouch) {
                    runCatching { player.pause() }
                }

                stopDiskSpin(isLeftDisk)
                resetHandle(isLeftDisk)
                // atan2(dx, -dy) gives 0 at the top of the disk and grows clockwise, from -180 to
                // 180 degrees; a touch right of center at center height gives 90.
                state.currentAngle = Math.toDegrees(
                    Math.atan2(
                        (event.x - cx).toDouble(),
                        (cy - event.y).toDouble()
                    )
                )
                state.prevAngle = state.currentAngle
                state.touchCount = 0
                state.lastDirectionForward = null

                if (scratchEnabled) {
                    val vinylId = startSoundId
                    // The loop starts only if none is running and repeats forever (-1) at low
                    // volume until release.
                    if (vinylId != 0 && loopStreamId == 0) {
                        loopStreamId = soundPool?.play(
                            vinylId,
                            0.15f,
                            0.15f,
                            1,
                            -1,
                            1f
                        ) ?: 0
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                state.prevAngle = state.currentAngle
                state.currentAngle = Math.toDegrees(
                    Math.atan2(
                        (event.x - cx).toDouble(),
                        (cy - event.y).toDouble()
                    )
                )

                // Wrapped into -180..180, so crossing the bottom of the disk, from 179 to -179,
                // gives a delta of 2, a small forward move.
                val delta = ((state.currentAngle - state.prevAngle + 540.0) % 360.0 - 180.0).toFloat()

                // The disk turns by the same angle the finger moved.
                disk.rotation = (disk.rotation + delta) % 360f

                // Dragging a paused deck starts it, and startedForScratchPreview marks that it
                // must be paused again on release.
                if (!isPlaying(player)) {
                    runCatching { player.start() }
                    if (!state.wasPlayingBeforeTouch) {
                        state.startedForScratchPreview = true
                    }
                }

                val forward = delta > 0f
                // A 30-degree move in one event is full intensity; a 15-degree move gives 0.5,
                // which means speed 1.15 forward and 0.2 backward.
                val intensity = (abs(delta) / 30f).coerceIn(0f, 1f)

                // Forward scratching speeds playback up, backward scratching slows it down.
                val speed = if (forward) {
                    (0.30f + 1.70f * intensity).coerceIn(0.25f, 2.00f)
                } else {
                    (0.10f + 0.20f * intensity).coerceIn(0.10f, 0.40f)
                }

                val oldSpeed = if (isLeftDisk) leftSpeed else rightSpeed
                // New speeds within 0.05 of the current one are skipped, which limits
                // PlaybackParams updates during slow drags.
                if (abs(speed - oldSpeed) >= 0.05f) {
                    runCatching {
                        // Pitch comes from Easing.interpolate and is kept within 0.6 to 1.4; if
                        // setting the params fails, the stored speed is not updated.
                        val pitch = Easing.interpolate(speed, 1f, 0.4f, 1f).coerceIn(0.6f, 1.4f)
                        player.playbackParams = PlaybackParams().setSpeed(speed).setPitch(pitch)
                        if (isLeftDisk) leftSpeed = speed else rightSpeed = speed
                    }
                }

                val streamId = loopStreamId
                if (streamId != 0) {
                    // The loop grows louder with intensity, from 0.10 to 0.30.
                    val loopVolume = (0.10f + 0.20f * intensity).coerceIn(0.10f, 0.30f)
                    soundPool?.setVolume(streamId, loopVolume, loopVolume)
                }

                // Reversing direction restarts the count, so a seek only follows two moves in the
                // same direction.
                if (state.lastDirectionForward != forward) {
                    state.touchCount = 0
                    state.lastDirectionForward = forward
                }

                state.touchCount++

                if (intensity > 0.05f && scratchEnabled && scratchSoundId != 0) {
                    // Louder for faster drags; intensity 0.5 gives 0.75.
                    val volume = (0.60f + 0.30f * intensity).coerceIn(0.50f, 0.90f)

                    // The previous scratch sound is stopped first, so this field tracks at most
                    // one scratch stream.
                    if (scratchStreamId != 0) {
                        soundPool?.stop(scratchStreamId)
                    }
                    scratchStreamId = soundPool?.play(
                        scratchSoundId,
                        volume,
                        volume,
                        1,
                        0,
                        1f
                    ) ?: 0
                }

                // Every second move in one direction jumps 400 ms that way, clamped to the track;
                // at 300 ms, a backward jump lands on 0.
                if (state.touchCount >= 2) {
                    state.touchCount = 0

                    val duration = runCatching { player.duration.toLong() }
                        .getOrDefault(0L)

                    // An unknown or zero duration skips the seek by leaving onTouch.
                    if (duration <= 0L) return

                    val current = runCatching { player.currentPosition.toLong() }
                        .getOrDefault(0L)

                    val jump = if (forward) 400L else -400L
                    val target = (current + jump).coerceIn(0L, duration)

                    runCatching {
                        player.seekTo(target, MediaPlayer.SEEK_CLOSEST)
                    }
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Clearing the state makes the next touch-down start fresh.
                state.currentAngle = 0.0
                state.prevAngle = 0.0
                state.touchCount = 0
                state.lastDirectionForward = null

                if (loopStreamId != 0) {
                    soundPool?.stop(loopStreamId)
                    loopStreamId = 0
                }

                // Normal speed and pitch are restored whether or not the player keeps running.
                runCatching {
                    player.playbackParams = PlaybackParams().setSpeed(1f).setPitch(1f)
                    if (isLeftDisk) leftSpeed = 1f else rightSpeed = 1f
                }

                // A deck that was playing resumes with its animations; one started only for the
                // drag is paused again.
                if (state.wasPlayingBeforeTouch) {
                    runCatching { player.start() }
                    startDiskSpin(isLeftDisk)
                    startHandleSpin(isLeftDisk, handle)
                } else if (state.startedForScratchPreview) {
                    runCatching { player.pause() }
                }

                state.startedForScratchPreview = false
                onScratchEnd(isLeftDisk)
            }
        }
    }

    /**
     * Spins one full turn every 2200 ms, starting from the disk's current angle so there is no
     * jump after a scratch; that side's previous animator is cancelled before the new one is
     * stored.
     */
    fun startDiskSpin(isLeftDisk: Boolean) {
        val disk = if (isLeftDisk) rlDiskLeft else rlDiskRight
        val start = disk.rotation
        val end = start + 360f

        val animator = ObjectAnimator.ofFloat(disk, View.ROTATION, start, end).apply {
            duration = 2200
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }

        if (isLeftDisk) {
            diskLeftAnimator?.cancel()
            diskLeftAnimator = animator
        } else {
            diskRightAnimator?.cancel()
            diskRightAnimator = animator
        }
        animator.start()
    }

    /**
     * Moves the handle once from its current angle to 10 degrees over 2000 ms; unlike the disk,
     * this animation does not repeat.
     */
    fun startHandleSpin(isLeftDisk: Boolean, handle: ImageView) {
        val start = handle.rotation
        val end = 10f

        val animator = ObjectAnimator.ofFloat(handle, View.ROTATION, start, end).apply {
            duration = 2000
            interpolator = LinearInterpolator()
        }

        if (isLeftDisk) {
            handleLeftAnimator?.cancel()
            handleLeftAnimator = animator
        } else {
            handleRightAnimator?.cancel()
            handleRightAnimator = animator
        }

        animator.start()
    }

    /**
     * Cancelling leaves the disk at the angle it had reached.
     */
    fun stopDiskSpin(isLeftDisk: Boolean) {
        if (isLeftDisk) {
            diskLeftAnimator?.cancel()
            diskLeftAnimator = null
        } else {
            diskRightAnimator?.cancel()
            diskRightAnimator = null
        }
    }

    /**
     * Cancels the handle animator and any view animation; the handle's rotation value itself is
     * not changed here.
     */
    fun resetHandle(isLeftDisk: Boolean) {
        if (isLeftDisk) {
            handleLeftAnimator?.cancel()
            handleLeftAnimator = null
            ivHandleLeft.clearAnimation()
        } else {
            handleRightAnimator?.cancel()
            handleRightAnimator = null
            ivHandleRight.clearAnimation()
        }
    }

    /**
     * Starts or stops both animations of a side to match whether its player is playing.
     */
    fun syncAnimations(isLeftDisk: Boolean) {
        val player = if (isLeftDisk) {
            leftHolder.host.leftPlayer
        } else {
            rightHolder.host.rightPlayer
        } ?: return

        val handle = if (isLeftDisk) ivHandleLeft else ivHandleRight

        if (isPlaying(player)) {
            startDiskSpin(isLeftDisk)
            startHandleSpin(isLeftDisk, handle)
        } else {
            stopDiskSpin(isLeftDisk)
            resetHandle(isLeftDisk)
        }
    }

    /**
     * Drag state for one disk; angles are in degrees and hold the last two touch events.
     */
    private data class DiskState(
        var currentAngle: Double = 0.0,
        var prevAngle: Double = 0.0,
        var touchCount: Int = 0,
        var lastDirectionForward: Boolean? = null,
        var wasPlayingBeforeTouch: Boolean = false,
        var startedForScratchPreview: Boolean = false
    )

    companion object {
        /**
         * MediaPlayer.isPlaying throws IllegalStateException in some player states, so any failure
         * counts as not playing.
         */
        private fun isPlaying(player: MediaPlayer): Boolean {
            return runCatching { player.isPlaying }
                .getOrDefault(false)
        }
    }
}
