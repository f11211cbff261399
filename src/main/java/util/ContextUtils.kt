/*
 * An Activity is itself a ContextWrapper, so it is checked inside the loop; an application context
 * ends the chain and gives null.
 */
package util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ContextUtils {
    /** The activity a view's context belongs to, unwrapping ContextWrapper layers; null when there is none. */
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
