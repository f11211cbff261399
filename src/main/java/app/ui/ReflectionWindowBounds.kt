/*
 * Reads the window bounds from Configuration's hidden windowConfiguration field by reflection,
 * calls its getBounds and returns a copy, so callers cannot change the configuration's own Rect. A
 * missing field or method, blocked access or an exception inside getBounds falls back to
 * FallbackWindowBounds. Any other exception, such as a ClassCastException when the result is not a
 * Rect, is rethrown.
 */
package app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Configuration
import android.graphics.Rect
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectionWindowBounds : WindowRectProvider {
    @SuppressLint(
        "BanUncheckedReflection",
        "BlockedPrivateApi"
    )
    override fun getWindowRect(activity: Activity): Rect {
        val configuration: Configuration = activity.getResources().getConfiguration()
        return try {
            val f: Field = Configuration::class.java.getDeclaredField("windowConfiguration")
            f.setAccessible(true)
            val windowConfiguration = f[configuration]
            val getBoundsMethod: Method =
                windowConfiguration.javaClass.getDeclaredMethod("getBounds")
            val bounds: Any = getBoundsMethod.invoke(windowConfiguration)
            Rect(bounds as Rect)
        } catch (e: Exception) {
            when (e) {
                is NoSuchFieldException,
                is NoSuchMethodException,
                is IllegalAccessException,
                is InvocationTargetException -> FallbackWindowBounds.getWindowRect(activity)
                else -> throw e
            }
        }
    }
}
