/*
 * Text watcher for a search field that reruns SearchFilters.applyFilter with its stored list,
 * adapter, sort mode and search flag after every edit; the two other callbacks do nothing.
 */
package app.playback

import android.text.Editable
import android.text.TextWatcher
import app.player.SampleSort
import com.google.android.material.textfield.TextInputEditText
import kotlin.jvm.internal.Ref.BooleanRef

class SearchTextWatcher(
    private val editText: TextInputEditText,
    private val items: ArrayList<Any?>,
    private val adapter: Producer<*>,
    private val mode: SampleSort.Mode,
    private val searchMode: BooleanRef
) : TextWatcher {
    /**
     * Runs after each change, so every keystroke re-sorts and re-filters the whole list.
     */
    override fun afterTextChanged(s: Editable?) {
        SearchFilters.applyFilter(editText, items, adapter, mode, searchMode)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
