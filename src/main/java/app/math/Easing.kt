/*
 * A single linear mapping, written as a Kotlin object.
 */
package app.math

object Easing {
    /**
     * Follows value at a reduced rate around a reference point: origin + (value - base) * fraction.
     * With base 1, fraction 0.4 and origin 1, a scratch speed of 2 gives a pitch of 1.4.
     */
    @JvmStatic
    fun interpolate(value: Float, base: Float, fraction: Float, origin: Float): Float =
        origin + (value - base) * fraction
}
