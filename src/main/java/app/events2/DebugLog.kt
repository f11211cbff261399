/*
 * Collects debug entries while enabled and tells every registered listener after each change. It
 * can also write the entries to a CSV file and share that file through the system chooser. log
 * turns a call into a NETWORK entry and passes it to appendEntry, which is the only place the
 * enabled flag is checked. clearAndNotify empties the log whatever that flag is. Listeners get no
 * data in the callback and must read entries themselves.
 */
package app.events2

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.Locale

/**
 * In-memory log capped at 1000 entries. Entries and listeners are concurrent collections, so
 * entries may be appended on any thread while the UI thread reads them.
 */
class DebugLog : LogController, EventSink {

    val entries = ConcurrentLinkedQueue<LogEntry>()
    val listeners = CopyOnWriteArrayList<DataChangeListener>()
    /**
     * While false, appendEntry drops new entries. Entries already held stay in place.
     */
    var enabled = false
    /**
     * Copied into each entry that log creates, so it must be set before logging for entries to
     * carry the right screen.
     */
    var screenName = "Unknown"

    override fun addListener(listener: DebugModeView) {
        listeners.add(listener)
    }

    override fun removeListener(listener: DebugModeView) {
        listeners.remove(listener)
    }

    override fun log(title: String, details: String, isSuccess: Boolean) {
        // Every entry created here is filed under NETWORK. A failed call gets a red tint, and a
        // successful one leaves tint null.
        val entry = LogEntry(
            timestamp  = System.currentTimeMillis(),
            category   = LogCategory.NETWORK,
            screenName = screenName,
            title      = title,
            details    = details,
            tint       = if (isSuccess) null else Color.RED
        )
        appendEntry(entry)
    }

    fun appendEntry(entry: LogEntry) {
        if (!enabled) return
        // Keep at most 1000 entries, dropping the oldest
        if (entries.size >= 1000) entries.poll()
        entries.offer(entry)
        // Listeners run synchronously on the thread that appended the entry.
        listeners.forEach { it.onDataChanged() }
    }

    override fun clearAndNotify() {
        entries.clear()
        listeners.forEach { it.onDataChanged() }
    }

    override fun exportLogs(context: Context) {
        // The millisecond timestamp in the name gives each export its own file in the cache
        // directory.
        val fileName = "debug_mode_logs_" + System.currentTimeMillis() + ".csv"
        val file = File(context.cacheDir, fileName)

        try {
            FileOutputStream(file).use { outputStream ->
                outputStream.write(buildCsv().toByteArray())
            }

            var uri: Uri? = null
            try {
                // The authority is the package name plus a fixed suffix. If it does not cover the
                // file, getUriForFile throws IllegalArgumentException, a toast is shown, and uri
                // stays null, so nothing is shared.
                uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".com.zipoapps.premiumhelper.share",
                    file
                )
            } catch (e: IllegalArgumentException) {
                Toast.makeText(context, "Error sharing file: " + e.message, Toast.LENGTH_LONG).show()
            }

            if (uri != null) {
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, uri)
                    type = "text/csv"
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                val chooserIntent = Intent.createChooser(shareIntent, "Share QA Logs")
                // NEW_TASK lets the chooser start when context is not an activity.
                chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(chooserIntent)
            }
        } catch (e: IOException) {
            // Only file write failures reach this handler. A failure to get a share URI is
            // reported above instead.
            Toast.makeText(context, "Failed to export logs: " + e.message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Builds a header row plus one row per entry, with every field quoted. Rows come in queue
     * order, oldest first.
     */
    fun buildCsv(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
        val csvBuilder = StringBuilder()
        csvBuilder.append("\"Date & time\",\"Type\",\"Screen Name\",\"Title\",\"Details\"\n")

        for (d in entries) {
            val date = sdf.format(Date(d.timestamp))
            // Quotes are doubled inside quoted CSV fields. For example, say "hi" becomes say
            // ""hi"".
            val details = d.details.replace("\"", "\"\"")
            val title = d.title.replace("\"", "\"\"")

            csvBuilder.append("\"").append(date).append("\",")
                .append("\"").append(d.category).append("\",")
                .append("\"").append(d.screenName).append("\",")
                .append("\"").append(title).append("\",")
                .append("\"").append(details).append("\"\n")
        }
        return csvBuilder.toString()
    }
}
