// Stand-in for an obfuscated androidx.core ContextCompat helper (renamed by the obfuscator), which can't be had here.
package compat

import android.content.Context
import androidx.core.content.ContextCompat

object ContextColors {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun <T> getSystemService(context: Context, serviceClass: Class<T>): T? = ContextCompat.getSystemService(context, serviceClass)
}
