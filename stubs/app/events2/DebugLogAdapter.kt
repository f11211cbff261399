// Stand-in for the PremiumHelper library's debug-overlay list adapter, which can't be had here: one text row per
// log entry, in the entry's tint when it has one.
package app.events2

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class DebugLogAdapter : ListAdapter<LogEntry, DebugLogAdapter.Row>(object : DiffUtil.ItemCallback<LogEntry>() {
    override fun areItemsTheSame(a: LogEntry, b: LogEntry) = a === b
    override fun areContentsTheSame(a: LogEntry, b: LogEntry) = a == b
}) {
    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(TextView(parent.context))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val entry = getItem(position)
        holder.text.text = "[${entry.screenName}] ${entry.title}\n${entry.details}"
        holder.text.setTextColor(entry.tint ?: Color.WHITE)
    }
}
