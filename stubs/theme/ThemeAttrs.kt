// Stand-in for an obfuscated Material internal (MaterialAttributes, renamed by the obfuscator), which can't be had here.
package theme

import android.content.Context
import android.util.TypedValue

object ThemeAttrs {
    fun resolve(context: Context, attributeResId: Int): TypedValue? =
        TypedValue().takeIf { context.theme.resolveAttribute(attributeResId, it, true) }

    fun resolveOrThrow(context: Context, attributeResId: Int, errorMessageComponent: String?): TypedValue =
        resolve(context, attributeResId) ?: throw IllegalArgumentException("$errorMessageComponent requires a value for the attribute $attributeResId")
}
