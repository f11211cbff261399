/*
 * One click listener serves several screens: the integer kind picks a branch, and target is cast
 * to the type that branch expects, so a mismatched pair fails with a ClassCastException only when
 * clicked. Kind 0 closes an open log in the logs fragment or else goes back, and kind 2 checks the
 * ringtone selection length before asking for a file name. The other kinds open an offer screen,
 * replace the start screen with settings, dismiss the BPM feature, play a fixed track, expand a
 * mini player, or flip a sort order.
 */
package logs

import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.audio.listeners.BeatPlayer
import app.audio.listeners.BpmFeature
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.player.MusicPlayerFragment
import app.ui.dialog.BottomSheetDialogHost
import app.ui.dialog.CreateSheet
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MainActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.RingtoneMakerActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.SettingsActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.StartingActivity
import android.content.res.Configuration
import android.os.Bundle
import java.io.File
import app.navigation.ActivityNavigator
import app.playback.MiniPlayerView
import app.playback.AnalyticsHelper
import cynevex.djmixerplayer.remixsong.bassbooster.R

class LogsClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as LogsFragment
                // A log counts as open while this layout is visible; the first click hides it and
                // the share icon, and a later click leaves the screen.
                if (fragment.binding.logsOpenLayout.visibility == View.VISIBLE) {
                    fragment.binding.logsOpenLayout.visibility = View.GONE
                    fragment.binding.ivShareLog.visibility = View.GONE
                    val webView = fragment
                        .binding
                        .layoutWeb
                    // Clearing history and loading a blank page drops the shown log from the web
                    // view.
                    webView.clearHistory()
                    webView.loadUrl("about:blank")
                } else {
                    fragment.activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
            1 -> {
                val activity = target as MainActivity
                AnalyticsHelper.showOfferScreen(activity, "home")

            }

            2 -> {
                val activity = target as RingtoneMakerActivity
                // Playback is stopped first; with no selection the click ends there.
                if (activity.playing) activity.stopPlayback()

                val clip = activity.selection() ?: return
                // The span is third minus first, floored at 0 so a reversed selection counts as
                // empty, then snapped by snapToStep.
                val rawDur = (clip.third - clip.first).coerceAtLeast(0f)
                val duration = RingtoneMakerActivity.snapToStep(rawDur)

                // The bounds are inclusive: a snapped 30 opens the name sheet, a snapped 31 or 7
                // shows the toast naming the 8 to 30 range.
                if (8f <= duration && duration <= 30f) {
                    // Take clean title for default filename: remove extension if present
                    val cleanTitle = activity.tvTitle.text
                        ?.toString()
                        ?.takeUnless { it.isBlank() }
                        ?.let { title ->
                            val idx = title.indexOf('.')
                            // idx > 0 keeps names that start with a dot whole, and only the text
                            // after the first dot is tested, so "song.mp3" becomes "song" but
                            // "a.b.mp3" stays as is because "b.mp3" is not in the list.
                            if (idx > 0) {
                                val maybeExt = title.substring(idx + 1).lowercase()
                                val allowed = listOf("mp3", "wav", "m4a", "aac", "ogg", "flac")
                                if (maybeExt in allowed) title.substring(0, idx) else title
                            } else title
                        }
                        ?: (activity.audioFile?.let { File(it).nameWithoutExtension } ?: "ringtone")

                    // When the title is empty or blank the audio file's name without extension is
                    // used, then "ringtone"; the name is cut to 80 characters and a millisecond
                    // timestamp is appended.
                    val defaultName = "${cleanTitle.take(80)}-${System.currentTimeMillis()}"
                    // Landscape uses BottomSheetDialogHost and every other orientation
                    // CreateSheet; both receive the name under arg_default_name.
                    val sheet: DialogFragment =
                        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            BottomSheetDialogHost()
                        } else CreateSheet()
                    sheet.arguments = Bundle().apply { putString("arg_default_name", defaultName) }
                    sheet.show(activity.supportFragmentManager, "RingtoneNameSheet")
                } else {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.ringtone_length_range, 8, 30),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }

            3 ->{
                val activity = target as StartingActivity
                ActivityNavigator.startReplacing(activity = activity, target = SettingsActivity::class.java)
            }

            4->{
                val bpmFeature = target as BpmFeature
                bpmFeature.dismiss(false)
            }

            5->{
                val player = target as BeatPlayer
                // The track index is fixed at 6 whatever was clicked.
                player.playTrack(index = 6)
            }
            6->{
                val miniPlayer = target as MiniPlayerView
                miniPlayer.sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            else->{
                // Every kind outside 0 to 6 lands here and expects a MusicPlayerFragment.
                val fragment = target as MusicPlayerFragment
                // The order is flipped first so the sort controls and the list both reflect the
                // new value.
                fragment.sortAscending = !fragment.sortAscending
                fragment.updateSortUi()
                fragment.refreshList()
            }
        }
    }
}
