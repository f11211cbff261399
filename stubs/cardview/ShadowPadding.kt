// Stand-in for an obfuscated androidx.cardview internal (package-private there): RoundRectDrawableWithShadow's padding sums, which can't be had here.
package cardview

object ShadowPadding {
    fun horizontal(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (maxShadowSize + (1 - Math.cos(Math.toRadians(45.0))) * cornerRadius).toFloat() else maxShadowSize

    fun vertical(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (maxShadowSize * 1.5f + (1 - Math.cos(Math.toRadians(45.0))) * cornerRadius).toFloat() else maxShadowSize * 1.5f
}
