// Stand-in for the PremiumHelper library's debug-log entry, which can't be had here.
package app.events2

data class LogEntry(
    val timestamp: Long,
    val category: LogCategory,
    val screenName: String,
    val title: String,
    val details: String,
    val tint: Int?
)
