/*
 * Wraps the logs fragment; SetupLogsCoroutine passes one to each LogsAdapter it builds.
 */
package logs

class LogsAdapterCallback(
    val fragment: LogsFragment
)
