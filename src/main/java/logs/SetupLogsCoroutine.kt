/*
 * Loads the log entries through loadLogFiles on the IO dispatcher, wraps them in a LogsAdapter,
 * and hands that adapter to SetupRecyclerCoroutine on the main thread.
 */
package logs

import adapters.LogsAdapter
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetupLogsCoroutine(
    private val context: Context,
    private val fragment: LogsFragment
) {
    suspend fun run() {
        val logs = withContext(Dispatchers.IO) { loadLogFiles(context) }
        val adapter = LogsAdapter(logs, LogsAdapterCallback(fragment))

        withContext(Dispatchers.Main) {
            SetupRecyclerCoroutine(fragment, adapter).run()
        }
    }
}
