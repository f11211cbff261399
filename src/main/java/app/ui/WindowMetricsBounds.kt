/*
 * Returns the activity's current window bounds from WindowManager's current metrics, an API
 * available from level 30.
 */
package app.ui

import android.app.Activity
import android.graphics.Rect
import android.view.WindowManager

object WindowMetricsBounds : WindowRectProvider {
    override fun getWindowRect(activity: Activity): Rect {
        val windowManager = activity.getSystemService(WindowManager::class.java)
        return windowManager.getCurrentWindowMetrics().getBounds()
    }

}
