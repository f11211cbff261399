// Stand-in for Jetpack Compose's Rect-to-android.graphics.Rect conversion (renamed by the obfuscator).
package app.graphics

import android.graphics.Rect
import geometry.FloatRect

object RectConversions {
    fun toAndroidRect(rect: FloatRect): Rect = Rect(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
}
