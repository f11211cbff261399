// Stand-in for a Jetpack Compose internal (renamed by the obfuscator): a lookahead-capable placeable, which can't be had here.
package app.layout.node

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult

interface AlignmentPlaceable {
    val child: AlignmentPlaceable?

    val measureResult: MeasureResult

    var isShallowPlacing: Boolean

    var isPlacingForAlignment: Boolean

    val position: Long

    fun alignmentPosition(alignmentLine: AlignmentLine): Int

    fun replace()
}
