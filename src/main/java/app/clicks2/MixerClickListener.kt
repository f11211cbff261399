/*
 * Handles two mixer-screen taps, chosen by type. Type 0 exports the finished recording. It finds
 * the recorded file and rejects it if it is missing or shorter than 8000 ms. It then pauses any
 * playing deck, ends the recording session and opens RingtoneMakerActivity with the file's path.
 * Any other type toggles the dub pads panel: the first open binds the pad views and touch
 * listeners, and outside dual-pane layout it also swaps the visibility of the header and
 * visualizer. All state is read from and written to the activity passed in.
 */
package app.clicks2

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import app.playback.AnalyticsHelper
import app.audio.listeners.PadTouchListener
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.RingtoneMakerActivity

class MixerClickListener(val activity: NewMixerActivity, val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // Any exception while reading the record feature becomes null, so it ends in the
                // toast below rather than a crash.
                val recordedPath = runCatching {
                    val recordFeature = activity.recordFeature
                    // A path is used only when a recording exists, recording has stopped and the
                    // file is on disk.
                    if (recordFeature.hasRecording && !recordFeature.isRecording) {
                        val recordedFile = recordFeature.outputFile
                        if (recordedFile != null && recordedFile.exists()) {
                            recordedFile.absolutePath
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }.getOrNull()
                // A null path becomes an empty string, which is blank, so every missing-file case
                // shows the toast and returns.
                val finalOutputFile = recordedPath ?: ""
                if (finalOutputFile.isBlank()) {
                    Toast.makeText(
                        activity,
                        activity.getString(2131952174),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    return
                }

                // Get duration of recorded file
                val retriever = MediaMetadataRetriever()
                val durationMs = runCatching {
                    // Content and resource URIs need the Context-plus-Uri overload; anything else
                    // is passed as a plain file path.
                    if (!finalOutputFile.startsWith("content://") && !finalOutputFile.startsWith("android.resource://")) {
                        retriever.setDataSource(finalOutputFile)
                    } else {
                        retriever.setDataSource(activity, Uri.parse(finalOutputFile))
                    }
                    val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    // A missing or non-numeric duration counts as 0, and so does any exception
                    // from setDataSource.
                    duration?.toLongOrNull() ?: 0L
                }.getOrDefault(0L)
                // Called after runCatching, so the retriever is released even when reading the
                // metadata failed.
                retriever.release()

                // Check minimum duration
                if (durationMs < 8000L) {
                    // Reached when the duration is under 8000 ms, including the 0 from a failed
                    // read; 7999 ms is rejected and 8000 ms passes.
                    Toast.makeText(
                        activity,
                        activity.getString(2131952366, 8),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                // Stop both decks before moving to ringtone editor.
                runCatching {
                    // Each deck is paused in its own runCatching, so a failure on the left deck
                    // still lets the right one be handled; the feature calls take true for the
                    // left deck and false for the right.
                    if (activity.leftPlayer?.isPlaying == true) {
                        activity.leftPlayer?.pause()
                        activity.ibTrackLeftPlay.setImageResource(2131231240)
                        activity.diskFeature.syncAnimations(true)
                        activity.looperFeature.handleSlipTap(true)
                    }
                }
                runCatching {
                    if (activity.rightPlayer?.isPlaying == true) {
                        activity.rightPlayer?.pause()
                        activity.ibTrackRightPlay.setImageResource(2131231240)
                        activity.diskFeature.syncAnimations(false)
                        activity.looperFeature.handleSlipTap(false)
                    }
                }

                // The recording session is stopped and its UI reset only after both decks are
                // paused, and before the editor opens.
                activity.stopRecordingSession()
                activity.resetRecordingUi()
                AnalyticsHelper.trackEvent("recording_exported")
                val adState = com.zipoapps.premiumhelper.d_2.a_2.a().s
                adState.h = true
                adState.i = true

                // Navigate to RingtoneMakerActivity with edit mode
                val intent = Intent(activity, RingtoneMakerActivity::class.java).apply {
                    // Passes the checked path, with the temporary-recording flag set to true.
                    putExtra("extra_start_audio_path", finalOutputFile)
                    putExtra("extra_start_is_temp_recording", true)
                }
                activity.startActivity(intent)
            }
            else -> {
                // Single-pane layouts check the tag on the left primary view, dual-pane layouts
                // the tag on the right one.
                val activePrimary = if (!activity.isDualPaneLayout()) {
                    activity.ivLeftPrimary
                } else {
                    activity.ivRightPrimary
                }
                // A SELECTED tag closes the panels; any other tag, including null, opens the dub
                // pads.
                if (activePrimary?.tag == "SELECTED") {
                    NewMixerActivity.setMixPanelVisible(activity, false)
                    NewMixerActivity.setDubPadsVisible(activity, false)
                    if (!activity.isDualPaneLayout()) {
                        // Undoes the GONE that is set when the pads open in single-pane layout.
                        activity.clTrackHeader.visibility = View.VISIBLE
                        activity.clMixerVisualizer.visibility = View.VISIBLE
                    }
                } else {
                    val dubPadsFeature = activity.dubPadsFeature
                    // Bind the pad views only once.
                    if (!dubPadsFeature.padsInitialized) {
                        dubPadsFeature.padsInitialized = true
                        val root = dubPadsFeature.rootView
                        // Two rows of six pad views get their backgrounds one row at a time.
                        val topPads = listOf<ImageView>(
                            root.findViewById(2131362676),
                            root.findViewById(2131362677),
                            root.findViewById(2131362678),
                            root.findViewById(2131362679),
                            root.findViewById(2131362680),
                            root.findViewById(2131362681)
                        )
                        val bottomPads = listOf<ImageView>(
                            root.findViewById(2131362670),
                            root.findViewById(2131362671),
                            root.findViewById(2131362672),
                            root.findViewById(2131362673),
                            root.findViewById(2131362674),
                            root.findViewById(2131362675)
                        )
                        dubPadsFeature.assignBackgrounds(topPads)
                        dubPadsFeature.assignBackgrounds(bottomPads)
                        val padCount = dubPadsFeature.soundIds.size
                        // Adds one touch listener per sound, found through viewIds at the same
                        // index, so viewIds must hold at least soundIds.size entries.
                        for (index in 0 until padCount) {
                            root.findViewById<ImageView>(dubPadsFeature.viewIds[index])
                                .setOnTouchListener(PadTouchListener(index, dubPadsFeature))
                        }
                    }
                    NewMixerActivity.setMixPanelVisible(activity, true)
                    NewMixerActivity.setDubPadsVisible(activity, true)
                    // Drum pads are hidden whenever the dub pads are shown.
                    NewMixerActivity.setDrumPadsVisible(activity, false)
                    if (!activity.isDualPaneLayout()) {
                        activity.clTrackHeader.visibility = View.GONE
                        activity.clMixerVisualizer.visibility = View.GONE
                    }
                }
            }
        }
    }
}
