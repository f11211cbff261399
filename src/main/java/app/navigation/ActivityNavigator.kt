/*
 * Starts another screen of the app through an explicit Intent on the target class. Every variant
 * ends in start, and startReplacing alone also finishes the caller afterwards.
 */
package app.navigation

import android.app.Activity
import android.content.Intent

/**
 * Opens one screen from another. The callers name the same step start, open, launch, navigate or
 * openActivity; startReplacing also finishes the calling screen.
 */
object ActivityNavigator {
    @JvmStatic
    fun start(activity: Activity, target: Class<*>) {
        // The Intent carries no extras or flags, so the target opens above the caller in the same
        // task.
        activity.startActivity(Intent(activity, target))
    }

    @JvmStatic
    fun open(activity: Activity, target: Class<*>) = start(activity, target)

    @JvmStatic
    fun launch(activity: Activity, target: Class<*>) = start(activity, target)

    @JvmStatic
    fun navigate(activity: Activity, target: Class<*>) = start(activity, target)

    @JvmStatic
    fun openActivity(activity: Activity, target: Class<*>) = start(activity, target)

    /** Opens [target] and closes [activity], so Back does not return to it. */
    @JvmStatic
    fun startReplacing(activity: Activity, target: Class<*>) {
        start(activity, target)
        activity.finish()
    }
}
