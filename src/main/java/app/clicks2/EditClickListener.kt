/*
 * Turns one shared click-listener class into several different button actions, chosen by actionId,
 * with target cast to whatever type that branch needs. A target of the wrong type for its id
 * throws ClassCastException only when the button is clicked. Id 0 opens the left track picker, and
 * id 1 starts MainActivity from a StartingActivity. Id 2 steps deck A's slip value back one label
 * while the deck is playing. Every other id toggles a MusicPlayerFragment's search bar, so an
 * unexpected id lands there.
 */
package app.clicks2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.audio.listeners.SlipController
import app.navigation.ActivityNavigator
import app.player.MusicPlayerFragment
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MainActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.StartingActivity
import cynevex.djmixerplayer.remixsong.bassbooster.R

class EditClickListener(
    val target: Any,
    val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                val mixerActivity = target as NewMixerActivity
                mixerActivity.openTrackPicker(NewMixerActivity.TrackSide.LEFT)
            }

            1 -> {
                val activity = target as StartingActivity
                ActivityNavigator.launch(activity, MainActivity::class.java)
            }

            2 -> {
                val slipController = target as SlipController
                // Everything depends on this check; when it returns false, nothing changes and
                // notifyStateChanged is not called.
                if (slipController.checkDeckPlaying(true)) {
                    // For labels [a, b, c] with slipValueA = c, idx is 2 and the value becomes b.
                    // At index 0, or when indexOf returns -1 because the value is missing, idx - 1
                    // is below zero and nothing changes.
                    val idx = slipController.slipLabels.indexOf(slipController.slipValueA)
                    if (idx - 1 >= 0) {
                        slipController.slipValueA = slipController.slipLabels[idx - 1]
                        slipController.tvCurrentSliptimeA.text = slipController.slipValueA
                    }
                    // This runs even when the value did not move, as long as isStaticA is set.
                    if (slipController.isStaticA) slipController.updateSlipButtonsA()
                    slipController.notifyStateChanged()
                }
            }
            else -> {
                    val fragment = target as MusicPlayerFragment
                    // The flag is flipped first, so the visibility, icon and keyboard steps below
                    // all read the new state.
                    fragment.sheetExpanded = !fragment.sheetExpanded
                    fragment.searchLayout?.visibility = if (fragment.sheetExpanded) View.VISIBLE else View.GONE
                    // The manager may be null; the safe calls then skip showing or hiding the
                    // keyboard without failing.
                    val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    if (fragment.sheetExpanded) {
                        fragment.searchIcon.setImageResource(R.drawable.ic_close_search)
                        fragment.searchInput?.apply {
                            requestFocus()
                            // Puts the cursor after any text already typed.
                            text?.let { setSelection(it.length) }
                            imm?.showSoftInput(fragment.searchInput, InputMethodManager.SHOW_IMPLICIT)
                        }
                    } else {
                        fragment.searchIcon.setImageResource(R.drawable.ic_search)
                        fragment.searchInput?.setText("")
                        fragment.searchInput?.let { input ->
                            imm?.hideSoftInputFromWindow(input.getWindowToken(), 0)
                        }
                    }
                    // Runs on both open and close; on close it comes after the input was cleared.
                    fragment.refreshList()
                }
        }
    }
}
