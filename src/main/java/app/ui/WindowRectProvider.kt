package app.ui

import android.app.Activity
import android.graphics.Rect

/**
 * Provider for window bounds rectangle.
 */
interface WindowRectProvider {
    /**
     * getWindowSize always passes a non-null Activity.
     */
    fun getWindowRect(activity: Activity): Rect
}
