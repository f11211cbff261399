/*
 * The search flag shared with the other search listeners is also SampleSort.Mode's ascending
 * switch. Each toggle therefore reverses the order, and the closing filter applies the new order
 * together with the current query.
 */
package app.playback

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import app.media.SampleAdapter
import app.player.SampleSort
import com.google.android.material.textfield.TextInputEditText
import cynevex.djmixerplayer.remixsong.bassbooster.R
import kotlin.jvm.internal.Ref

/**
 * Turns the samples search on or off (search icon and title taps): updates the title and icon,
 * shows or hides the keyboard, and re-sorts the list the other way round, keeping the query.
 */
class ViewClickCallback(
    private val isSearchMode: Ref.BooleanRef,
    private val title: TextView,
    private val searchIcon: ImageView,
    private val input: TextInputEditText,
    private val samples: ArrayList<Any?>,
    private val adapter: SampleAdapter,
    private val mode: SampleSort.Mode
) {
    operator fun invoke(view: View) {
        // Flipped first, so every step below reads the new state.
        isSearchMode.element = !isSearchMode.element
        val searching = isSearchMode.element
        title.text = title.context.getString(if (searching) R.string.search else R.string.amp_model)
        searchIcon.setImageResource(if (searching) R.drawable.ic_nav_cancel else R.drawable.vd_search)
        val keyboard = view.context.getSystemService(InputMethodManager::class.java)
        // Focus is requested before showSoftInput, which shows the keyboard only for a focused
        // view.
        if (searching) {
            input.requestFocus()
            keyboard?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        } else {
            input.clearFocus()
            // Hiding uses the input's own window token once focus has left it.
            keyboard?.hideSoftInputFromWindow(input.windowToken, 0)
        }
        SearchFilters.applyFilter(input, samples, adapter, mode, isSearchMode)
    }
}
