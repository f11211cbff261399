/*
 * Fills a fresh Rect from the default display's getRectSize, so it always starts at 0,0 whatever
 * the window's position.
 */
package app.ui

import android.app.Activity
import android.graphics.Rect

/** Window bounds from the display size, for when the configuration's bounds cannot be read. */
object FallbackWindowBounds : WindowRectProvider {
    override fun getWindowRect(activity: Activity): Rect {
        val rect = Rect()
        @Suppress("DEPRECATION")
        activity.windowManager.defaultDisplay.getRectSize(rect)
        return rect
    }
}
