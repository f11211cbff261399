/*
 * Dispatches a click by a fixed action id in the same way as ActionClickListener, but with its own
 * action for each id. The rating branch sends feedback and scores the rating, the mixer branch
 * opens the right-deck mix panel, and the picker branch cancels and closes the picker. Every id
 * outside 0 to 7 toggles a song list's search bar. The target is cast inside each branch, so it
 * must match the type the chosen id expects.
 */
package app.clicks

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import app.navigation.ActivityNavigator
import app.player.SongsFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.zipoapps.premiumhelper.d_2
import com.zipoapps.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.AudioSamplesActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MyCreationActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MyMixesActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.SettingsActivity
import cynevex.djmixerplayer.remixsong.bassbooster.AudioCutter.SongEditActivity_tiktik

/**
 * Ids 0 to 7 each expect a specific target type, and every other id expects a SongsFragment.
 */
class MultiActionClickListener(
    val target: Any,
    val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionId) {
            // Once ratingDone is set, nothing is emitted or recorded, but the dialog is still
            // dismissed.
            0 -> {
                val dialog = target as RateBarDialog
                val latestState = dialog.model()
                if (!latestState.ratingDone) {
                    latestState.events.emit(
                        RateBarEvent.Feedback(latestState.feedbackTitle, latestState.feedbackSource)
                    )
                    val rating = latestState.rating()
                    latestState.recordRating(rating, "rate")
                    // Only a rating above 4 counts as positive: a rating of 5 saves positive and
                    // sends the positive event, while a rating of 3 saves negative with no event
                    // of its own.
                    if (rating > 4) {
                        d_2.a_2.a().d.saveRateResult("positive")
                        d_2.a_2.a().m.sendEvent("Rate_us_positive")
                    } else {
                        d_2.a_2.a().d.saveRateResult("negative")
                    }
                    // The first-review event is sent for both outcomes.
                    d_2.a_2.a().m.sendSimpleEvent("First_rate_review_done")
                }
                dialog.dismissAllowingStateLoss()
            }

            1 -> d_2.a_2.a().H.showOffering(target as PhSecretSettingsActivity, "PhSecretActivity")

            2 -> (target as AudioSamplesActivity).onBackPressedDispatcher.onBackPressed()

            3 -> ActivityNavigator.navigate(target as MyCreationActivity, MyMixesActivity::class.java)

            4 -> {
                // Mirrors the right EQ tab in ActionClickListener, but shows the MIX panel, leaves
                // the equalizer state alone, and clears lastSide instead of storing RIGHT.
                val side = NewMixerActivity.DeckSide.RIGHT
                val button = v as ImageView
                val activity = target as NewMixerActivity
                NewMixerActivity.highlightButton(activity, side, button)
                val panelType = NewMixerActivity.PanelType.MIX
                NewMixerActivity.showPanel(activity, side, panelType)
                activity.currentPanel = panelType
                if (!activity.performingClicks) {
                    activity.lastPanel = panelType
                    activity.lastSide = null
                }
                activity.persistPanelState()
                activity.tooltipHelper?.refresh()
            }

            5 -> d_2.a_2.a().F.show(target as SettingsActivity)

            6 -> (target as SongEditActivity_tiktik).onBackPressed()

            7 -> {
                val picker = target as MaterialDatePicker<*>
                // The picker's cancel button notifies every negative-button listener first.
                picker.requireDialog()
                    .findViewById<View>(com.google.android.material.R.id.cancel_button)
                    ?.performClick()
                // dismiss runs after the click, so the picker closes even when the cancel button
                // is not found.
                picker.dismiss()
            }

            else -> {
                // wasOpen is read before the flag flips, so the visibility and icon follow the new
                // state: going from closed to open shows the container.
                val fragment = target as SongsFragment
                val wasOpen = fragment.isSearchOpen
                fragment.isSearchOpen = !wasOpen
                fragment.searchContainer?.visibility = if (!wasOpen) View.VISIBLE else View.GONE
                val inputMethodManager = fragment.requireContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                if (fragment.isSearchOpen) {
                    fragment.searchButton.setImageResource(2131231123)
                    val input = fragment.searchInput
                    if (input != null) {
                        input.requestFocus()
                        if (input.text != null) {
                            input.setSelection(input.text!!.length)
                        }
                        inputMethodManager?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
                    }
                } else {
                    // Closing clears the query text, then hides the keyboard only when both the
                    // input and the input manager exist.
                    fragment.searchButton.setImageResource(2131231314)
                    fragment.searchInput?.setText("")
                    val input = fragment.searchInput
                    if (input != null && inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(input.windowToken, 0)
                    }
                }
                // applyFilter runs after every toggle, so closing the search refilters the list
                // with the cleared text.
                fragment.applyFilter()
            }
        }
    }

}
