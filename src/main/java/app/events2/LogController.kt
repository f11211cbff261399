/*
 * Declares registering listeners, clearing the log and exporting logs for debug views.
 */
package app.events2

import android.content.Context

interface LogController {
    fun removeListener(listener: DebugModeView)
    fun exportLogs(context: Context)
    fun addListener(listener: DebugModeView)
    fun clearAndNotify()
}
