// Stand-in for an obfuscated androidx.cardview internal (package-private there): RoundedRectDrawable, which can't be had here.
package cardview

import android.graphics.Rect
import android.graphics.drawable.Drawable

abstract class RoundedBackground : Drawable() {
    @JvmField
    var padding: Float = 0f

    @JvmField
    var insetForPadding: Boolean = false

    @JvmField
    var insetForRadius: Boolean = false

    @JvmField
    var radius: Float = 0f

    abstract fun updateBounds(bounds: Rect?)
}
