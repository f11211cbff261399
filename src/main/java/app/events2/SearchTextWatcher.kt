/*
 * Copies every edit of the search box into the overlay's searchQuery flow, which debounces it and
 * then refreshes the list.
 */
package app.events2

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(
    private val debugModeView: DebugModeView
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        debugModeView.searchQuery.value = s.toString()
    }
    override fun afterTextChanged(s: Editable?) {}
}
