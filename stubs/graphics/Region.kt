// Stand-in for Jetpack Compose's graphics Path (renamed by the obfuscator): holds nothing, so it is always empty.
package graphics

import geometry.FloatRect

class Region {
    enum class FillDirection { CounterClockwise }

    fun addRect(rect: FloatRect, direction: FillDirection) {}

    /**
     * Always false, and this region stays as it was; Compose's Path.op writes the combined path
     * here and returns true when it succeeds.
     */
    fun op(first: Region, second: Region, operation: Int): Boolean = false

    fun isEmpty(): Boolean = true

    fun reset() {}
}

object RegionFactory {
    fun create(): Region = Region()
}
