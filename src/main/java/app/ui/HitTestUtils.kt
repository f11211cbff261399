package app.ui

import geometry.FloatRect
import graphics.Region
import graphics.RegionFactory

/**
 * Hit testing and geometry utilities.
 */

fun intersectsPoint(
    region: Region,
    x: Float,
    y: Float,
    pointRegion: Region?,
    intersection: Region?
): Boolean {
    // A bare point has no area, so it is widened to a 0.01 by 0.01 square before the region
    // operation.
    val rect = FloatRect(x - 0.005f, y - 0.005f, x + 0.005f, y + 0.005f)
    val targetRegion = pointRegion ?: RegionFactory.create()
    targetRegion.addRect(rect, Region.FillDirection.CounterClockwise)

    val tempRegion = intersection ?: RegionFactory.create()
    tempRegion.op(region, targetRegion, 1)
    val isEmpty = tempRegion.isEmpty()
    // Both regions are reset after use so caller-supplied scratch regions come back empty and can
    // be reused.
    tempRegion.reset()
    targetRegion.reset()

    return !isEmpty
}

// radii packs the horizontal radius in the high 32 bits and the vertical radius in the low 32 bits.
fun isInsideEllipse(x: Float, y: Float, cx: Float, cy: Float, radii: Long): Boolean {
    val dx = x - cx
    val dy = y - cy
    // The radii are raw float bits; rx or ry of zero divides by zero.
    val rx = java.lang.Float.intBitsToFloat((radii shr 32).toInt())
    val ry = java.lang.Float.intBitsToFloat((radii and 0xFFFFFFFFL).toInt())
    val term1 = (dx * dx) / (rx * rx)
    val term2 = (dy * dy) / (ry * ry)
    return term1 + term2 <= 1.0f
}
