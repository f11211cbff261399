/*
 * Loads a font resource as a Typeface through ResourcesCompat, exposed as a static method for Java
 * callers.
 */
package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

object FontLoader {
    /** The font resource as a Typeface, or null when it can't be loaded. */
    @JvmStatic
    fun load(context: Context, fontRes: Int): Typeface? = ResourcesCompat.getFont(context, fontRes)
}
