// Stand-in for Jetpack Compose's geometry Rect (renamed by the obfuscator).
package geometry

class FloatRect(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    /** offset packs x in the high 32 bits and y in the low 32 bits, as float bits. */
    fun translate(offset: Long): FloatRect {
        val dx = java.lang.Float.intBitsToFloat((offset shr 32).toInt())
        val dy = java.lang.Float.intBitsToFloat(offset.toInt())
        return FloatRect(left + dx, top + dy, right + dx, bottom + dy)
    }
}
