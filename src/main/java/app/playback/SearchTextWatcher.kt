package app.playback

import android.text.Editable
import android.text.TextWatcher
import app.player.SampleSort
import com.google.android.material.textfield.TextInputEditText
import kotlin.jvm.internal.Ref.BooleanRef as z_2

/**
 * Re-sorts and refilters the whole list after every edit; the other two callbacks do nothing.
 */
class SearchTextWatcher(
    private val editText: TextInputEditText,
    private val items: ArrayList<Any?>,
    private val adapter: Producer<*>,
    private val callback: SampleSort.Mode,
    private val ctx: z_2
) : TextWatcher {
    /**
     * Runs on each change, including programmatic text changes.
     */
    override fun afterTextChanged(s: Editable?) {
        SearchFilters.applyFilter(editText, items, adapter, callback, ctx)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
