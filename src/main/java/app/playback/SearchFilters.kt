package app.playback

import app.media.SampleAdapter
import app.models.MixerEvent
import app.player.SampleSort
import com.google.android.material.textfield.TextInputEditText
import kotlin.jvm.internal.Ref.BooleanRef as z_2
import java.util.Locale

internal object SearchFilters {
    fun applyFilter(
        editText: TextInputEditText,
        items: ArrayList<Any?>,
        adapter: Producer<*>,
        callback: SampleSort.Mode,
        ctx: z_2
    ) {
        // Surrounding spaces are trimmed, so a blank field shows every item.
        val fullText = editText.text?.toString()?.trim() ?: ""
        val selector = SortKeySelector(callback, ctx)
        val sorted = items.sortedWith(FunctionComparator(selector))
        val q = fullText
        // Matching ignores case via Locale.ROOT; with an empty query no item is cast to
        // MixerEvent.
        val filtered = sorted.filter { event ->
            q.isEmpty() || (event as MixerEvent).name.lowercase(Locale.ROOT)
                .contains(q.lowercase(Locale.ROOT), false)
        }
        (adapter as SampleAdapter).samples.clear()
        // The adapter's list is replaced in place and then fully redrawn.
        adapter.samples.addAll(filtered)
        adapter.notifyDataSetChanged()
    }
}
