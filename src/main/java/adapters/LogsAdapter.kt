/*
 * Shows one row per LogInfo, with its name in tv_log_name.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cynevex.djmixerplayer.remixsong.bassbooster.R
import logs.LogsAdapterCallback
import models.LogInfo

/** Lists the saved log files by name. */
class LogsAdapter(
    private val logs: List<LogInfo>,
    private val callback: LogsAdapterCallback
) : RecyclerView.Adapter<LogsAdapter.LogViewHolder>() {

    class LogViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_log_name)
    }

    /**
     * The row is inflated without attaching it to parent; RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogViewHolder =
        LogViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_log, parent, false))

    override fun onBindViewHolder(holder: LogViewHolder, position: Int) {
        // logs is held by reference, so changes to the list show only after the caller notifies
        // the adapter.
        holder.name.text = logs[position].name
    }

    override fun getItemCount(): Int = logs.size
}
