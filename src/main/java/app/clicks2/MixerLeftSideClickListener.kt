/*
 * Handles two left-side controls of the mixer screen, chosen by actionId. 0 clears the left
 * equalizer selection and resyncs it. Any other value opens or closes the drum pads panel, reading
 * the open state from a tag on a secondary icon. The first open also loads the sample list from
 * assets or from a folder named in the intent, and wires all twelve pads and the dub button. Both
 * branches change panels through NewMixerActivity's static setters and, in single-pane layouts,
 * hide or restore the track header and visualizer.
 */
package app.clicks2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.clicks.MenuClickListener
import app.clicks.ScreenActionClickListener
import app.events2.EventClickListener
import app.pads.DrumPad1ClickListener
import app.pads.DrumPad10ClickListener
import app.pads.DrumPad2ClickListener
import app.pads.DrumPad11ClickListener
import app.pads.DrumPad12ClickListener
import app.pads.DrumPad7ClickListener
import app.pads.DrumPad3ClickListener
import app.samples.SampleClickListener
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity
import cynevex.djmixerplayer.remixsong.bassbooster.R
import logs.LogsClickListener
import java.io.File
import java.io.IOException

/**
 * Dispatches on actionId: 0 clears the left equalizer selection, and any other value toggles the
 * drum pads panel open or closed.
 */
class MixerLeftSideClickListener(
    val activity: NewMixerActivity,
    val actionId: Int
) : View.OnClickListener {

    /**
     * Only 0 is special; every other actionId, negative ones included, takes the drum pads branch.
     */
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                // Clears the flag only when it is set, but the sync and tooltip refresh below run
                // on every click.
                if (activity.equalizerFeature.isLeftSelected) {
                    activity.equalizerFeature.setLeftSelected(false)
                }
                activity.syncEqualizerState()
                // The safe call skips the refresh when there is no tooltip helper.
                activity.tooltipHelper?.refresh()
            }

            else -> {
                // Single-pane layouts read open/closed state from the left secondary icon,
                // dual-pane layouts from the right one.
                val isLeft = !activity.isDualPaneLayout()
                // == compares by equals, so any String tag "SELECTED" matches. A missing icon
                // gives null, which fails the test and counts as closed, so the click opens the
                // panel.
                val currentSide = if (isLeft) activity.ivLeftSecondary else activity.ivRightSecondary
                // A "SELECTED" tag on that icon is read as the panel being open, so this click
                // closes it.
                if (currentSide?.tag == "SELECTED") {
                    // Deselect drum pads panel
                    NewMixerActivity.setDrumPadsVisible(activity,false)
                    // Closing hides the mix panel along with the drum pads; the dub pads panel is
                    // left as it is. This listener never writes the tag itself, so the next
                    // click's choice rests on whatever updates it.
                    NewMixerActivity.setMixPanelVisible(activity,false)
                    // Single-pane only: brings back the header and visualizer that opening the
                    // panel hid.
                    if (!activity.isDualPaneLayout()) {
                        activity.clTrackHeader.visibility = View.VISIBLE
                        activity.clMixerVisualizer.visibility = View.VISIBLE
                    }
                } else {


                    // The flag is set before setup, so setup runs at most once per drum pads
                    // feature, even if a later step throws.
                    if (!activity.drumPadsFeature.isInitialized) {
                        activity.drumPadsFeature.isInitialized = true

                        /*Initialize*/
                        activity.drumPadsFeature.apply {
                            // Inside apply, this is the drum pads feature, so the intent, tracks,
                            // rootView and listener targets below all belong to it, not to the
                            // activity.
                            val intent = this.intentSafe
                            // A missing "fromAsset" extra counts as loading from assets.
                            this.useAssets = intent.getBooleanExtra("fromAsset", true)
                            // Read even when loading from assets, where it is not used.
                            this.basePath = intent.getStringExtra("path")
                            // tracks is the feature's own list, filled in place, so anything
                            // already holding it sees the new contents.
                            val sampleList = this.tracks
                            // Cleared so the list holds samples from the current source only.
                            sampleList.clear()

                            // useAssets picks a single source, the asset root or the basePath
                            // folder, never both.
                            if (this.useAssets) {
                                // Sorting is case-sensitive: "Kick.wav" comes before "clap.wav"
                                // because capitals sort first, and "b.WAV" passes the filter.
                                try {
                                    // Asset root entries ending in .wav, in any case, are added as
                                    // bare names in sorted order. On IOException the list stays
                                    // empty and setup continues.
                                    this.activity.assets.list("")?.let { names ->
                                        sampleList.addAll(names.filter { it.endsWith(".wav", ignoreCase = true) }.sorted())
                                    }
                                } catch (ex: IOException) {
                                    // Only IOException is caught; since list throws before addAll
                                    // runs, nothing has been added.
                                    ex.printStackTrace()
                                }
                            } else {
                                // Folder entries are added as absolute paths, unfiltered and in
                                // listFiles order. A null path, missing folder or non-directory
                                // leaves the list empty.
                                basePath?.let { path ->
                                    val folder = File(path)
                                    if (folder.exists() && folder.isDirectory) {
                                        // listFiles returns null on an I/O error, and the safe
                                        // call then adds nothing. isFile skips subfolders, but
                                        // files of any type are taken.
                                        folder.listFiles()?.forEach { file -> if (file.isFile) sampleList.add(file.absolutePath) }
                                    }
                                }
                            }


                            // Slot i holds the view for pad i+1, so slot 0 is ll_drum_pad1 and
                            // slot 11 is ll_drum_pad12. A slot is null if that id is absent from
                            // rootView.
                            val lightOff = arrayOfNulls<LinearLayout>(12)
                            // Ids are looked up in the feature's rootView, not in the activity's
                            // window.
                            lightOff[0] = rootView.findViewById<LinearLayout>(R.id.ll_drum_pad1)
                            lightOff[1] = rootView.findViewById<LinearLayout>(R.id.ll_drum_pad2)
                            lightOff[2] = rootView.findViewById<LinearLayout>(R.id.ll_drum_pad3)
                            lightOff[3] = rootView.findViewById<LinearLayout>(R.id.ll_drum_pad4)
                            lightOff[4] = rootView.findViewById<LinearLayout>(R.id.ll_drum_pad5)
                            lightOff[5] = rootView.findViewById<LinearLayout>(R.id.ll_drum_pad6)
                            lightOff[6] = rootView.findViewById<LinearLayout>(R.id.ll_drum_pad7)
                            lightOff[7] = rootView.findViewById<LinearLayout>(R.id.ll_drum_pad8)
                            lightOff[8] = rootView.findViewById<LinearLayout>(R.id.ll_drum_pad9)
                            lightOff[9] = rootView.findViewById<LinearLayout>(R.id.ll_drum_pad10)
                            lightOff[10] = rootView.findViewById<LinearLayout>(R.id.ll_drum_pad11)
                            lightOff[11] = rootView.findViewById<LinearLayout>(R.id.ll_drum_pad12)

                            // Same twelve entries in the same order, nulls kept.
                            val padsLightOn = listOf(*lightOff)
                            // Receives the list with any null slots still in it, since the null
                            // checks come later.
                            assignBackgrounds(padsLightOn)

                            // If iv_dub_pad is missing, the call on it throws, after backgrounds
                            // are assigned but before any pad is wired.
                            val dsaButton = rootView.findViewById<ImageView>(R.id.iv_dub_pad)
                            // The dub button gets the same twelve-slot list as assignBackgrounds,
                            // in pad order.
                            dsaButton.setOnClickListener(
                                EventClickListener(
                                    2,
                                    this,
                                    padsLightOn
                                )
                            )
                            // Any null slot throws here. The initialized flag is already set, so
                            // setup is not retried on the next click.
                            val pad1 = lightOff[0]!!
                            val pad2 = lightOff[1]!!
                            val pad3 = lightOff[2]!!
                            val pad4 = lightOff[3]!!
                            val pad5 = lightOff[4]!!
                            val pad6 = lightOff[5]!!
                            val pad7 = lightOff[6]!!
                            val pad8 = lightOff[7]!!
                            val pad9 = lightOff[8]!!
                            val pad10 = lightOff[9]!!
                            val pad11 = lightOff[10]!!
                            val pad12 = lightOff[11]!!
                            // Each pad gets a different listener class, paired with its own action
                            // number.
                            pad1.setOnClickListener(
                                DrumPad1ClickListener(
                                    this,
                                    3
                                )
                            )
                            // Like pad1, every pad listener is given the feature, so each sees the
                            // tracks, useAssets and basePath set above; the second argument varies
                            // from 2 to 6.
                            pad2.setOnClickListener(
                                DrumPad2ClickListener(
                                    this,
                                    3
                                )
                            )
                            pad3.setOnClickListener(
                                DrumPad3ClickListener(
                                    this,
                                    3
                                )
                            )
                            pad4.setOnClickListener(
                                SampleClickListener(
                                    this,
                                    4
                                )
                            )
                            pad5.setOnClickListener(
                                MultiScreenClickListener(
                                    this,
                                    4
                                )
                            )
                            pad6.setOnClickListener(
                                LogsClickListener(
                                    this,
                                    5
                                )
                            )
                            pad7.setOnClickListener(
                                DrumPad7ClickListener(
                                    this,
                                    5
                                )
                            )
                            pad8.setOnClickListener(
                                ScreenActionClickListener(
                                    this,
                                    4
                                )
                            )
                            pad9.setOnClickListener(
                                MenuClickListener(
                                    this,
                                    6
                                )
                            )
                            pad10.setOnClickListener(
                                DrumPad10ClickListener(
                                    this,
                                    3
                                )
                            )
                            pad11.setOnClickListener(
                                DrumPad11ClickListener(
                                    this,
                                    4
                                )
                            )
                            pad12.setOnClickListener(
                                DrumPad12ClickListener(
                                    this,
                                    2
                                )
                            )
                        } // end initialize
                    } // end isInitialized
                    // Runs on every open, whether or not setup ran just now. The dub pads panel is
                    // always hidden while drum pads show.
                    NewMixerActivity.setDrumPadsVisible(activity,true)
                    // Opening always shows the mix panel, which the close branch hides again.
                    NewMixerActivity.setMixPanelVisible(activity,true)
                    NewMixerActivity.setDubPadsVisible(activity,false)
                    // Single-pane only: hides the header and visualizer, which the close branch
                    // restores.
                    if (!activity.isDualPaneLayout()) {
                        activity.clTrackHeader.visibility = View.GONE
                        activity.clMixerVisualizer.visibility = View.GONE
                    }
                }
            }
        }
    }
}
