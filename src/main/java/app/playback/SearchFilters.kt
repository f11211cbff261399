/*
 * Rebuilds a SampleAdapter's list from a source list: sorts a copy with a comparator built from
 * the sort mode and search flag, keeps items whose name contains the typed query, then replaces
 * the adapter contents and redraws. The source list itself is not reordered.
 */
package app.playback

import app.media.SampleAdapter
import app.models.MixerEvent
import app.player.SampleSort
import com.google.android.material.textfield.TextInputEditText
import kotlin.jvm.internal.Ref.BooleanRef
import java.util.Locale

internal object SearchFilters {
    fun applyFilter(
        editText: TextInputEditText,
        items: ArrayList<Any?>,
        adapter: Producer<*>,
        mode: SampleSort.Mode,
        searchMode: BooleanRef
    ) {
        val query = editText.text?.toString()?.trim() ?: ""
        val selector = SortKeySelector(mode, searchMode)
        val sorted = items.sortedWith(FunctionComparator(selector))
        // Case-insensitive match using Locale.ROOT on both sides; a blank or whitespace-only query
        // keeps every item. Every item must be a MixerEvent or the cast throws.
        val filtered = sorted.filter { event ->
            query.isEmpty() || (event as MixerEvent).name.lowercase(Locale.ROOT)
                .contains(query.lowercase(Locale.ROOT), false)
        }
        (adapter as SampleAdapter).samples.clear()
        adapter.samples.addAll(filtered)
        adapter.notifyDataSetChanged()
    }
}
