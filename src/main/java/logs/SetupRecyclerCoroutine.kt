/*
 * Runs on the main thread: gives the logs recycler a vertical linear layout and the adapter, and
 * wires the back button to LogsClickListener kind 0.
 */
package logs

import adapters.LogsAdapter
import androidx.recyclerview.widget.LinearLayoutManager

class SetupRecyclerCoroutine(
    private val fragment: LogsFragment,
    private val adapter: LogsAdapter
) {
    fun run() {
        val rvLogs = fragment.binding.rvLogs

        rvLogs.layoutManager = LinearLayoutManager(rvLogs.context)
        rvLogs.adapter = adapter

        val btnBack = fragment.binding.btnBackLogs
        btnBack.setOnClickListener(LogsClickListener(fragment, 0))
    }
}
