/*
 * The Ref flags and the sample list are shared with the search callbacks that built this listener,
 * so they see the reset too. The search mode itself stays as it was.
 */
package app.playback

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import app.media.SampleAdapter
import app.player.SampleSort
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Ref

/** Clear button of the samples search: empties the query, hides the keyboard, shows every sample. */
class ClearSearchClickListener(
    private val hasUserText: Ref.BooleanRef,
    private val searchInputLayout: TextInputLayout,
    private val searchContainer: View,
    private val clearButton: ImageView,
    private val input: TextInputEditText,
    private val samples: ArrayList<Any?>,
    private val adapter: SampleAdapter,
    private val mode: SampleSort.Mode,
    private val isSearchMode: Ref.BooleanRef
) : View.OnClickListener {
    override fun onClick(view: View) {
        hasUserText.element = false
        // Cleared before the filter runs at the end, so applyFilter reads an empty query.
        input.text?.clear()
        searchInputLayout.clearFocus()
        // The keyboard service is reached through the container's context and told to hide for the
        // clear button's window.
        searchContainer.context.getSystemService(InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(clearButton.windowToken, 0)
        SearchFilters.applyFilter(input, samples, adapter, mode, isSearchMode)
    }
}
