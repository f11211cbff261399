/*
 * Copies ad-related log messages into the in-app debug log. log() keeps only messages whose text
 * contains one of the manager tags. It appends each match as an ADS entry for the current screen,
 * tinted by its log level.
 */
package ads

import android.graphics.Color
import android.util.Log
import app.events2.DebugLog
import app.events2.LogCategory
import app.events2.LogEntry
import logging.Logger.LoggerBase

class AdsDebugLogger(val debugDataLogger: DebugLog) : LoggerBase() {
    val tags = listOf(
        "[InterstitialManager]",
        "[RewardedManager]",
        "[NativeAdManager]",
        "[BannerManager]"
    )

    val levels = mapOf(
        Pair(Log.INFO, Color.YELLOW),
        Pair(Log.ERROR, Color.RED)
    )

    override fun log(tag: String?, level: Int, message: String, throwable: Throwable?) {
        // The match checks the message text, not the tag argument, and contains(it, false) is
        // case-sensitive, so "[bannermanager]" would not match.
        if (tags.any { message.contains(it, false) }) {
            // Only INFO and ERROR have a colour; every other level gets a tint of -1.
            val color = levels.getOrDefault(level, -1)

            debugDataLogger.appendEntry(
                LogEntry(
                    timestamp = System.currentTimeMillis(),
                    category = LogCategory.ADS,
                    screenName = debugDataLogger.screenName,
                    title = message,
                    details = "",
                    tint = color
                )
            )
        }
    }
}
