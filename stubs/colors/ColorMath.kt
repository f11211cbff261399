// Stand-in for an obfuscated androidx.core ColorUtils helper (renamed by the obfuscator), which can't be had here.
package colors

import androidx.core.graphics.ColorUtils

object ColorMath {
    fun luminance(color: Int): Double = ColorUtils.calculateLuminance(color)

    fun setAlpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)

    fun composite(foreground: Int, background: Int): Int = ColorUtils.compositeColors(foreground, background)
}
