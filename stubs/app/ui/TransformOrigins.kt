// Stand-in for Jetpack Compose's TransformOrigin factory (renamed by the obfuscator).
package app.ui

import androidx.compose.ui.graphics.TransformOrigin

fun transformOrigin(pivotFractionX: Float, pivotFractionY: Float): TransformOrigin = TransformOrigin(pivotFractionX, pivotFractionY)
