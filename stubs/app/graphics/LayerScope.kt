// Stand-in for Jetpack Compose's graphics layer scope (renamed by the obfuscator), which can't be had under this name.
package app.graphics

import androidx.compose.ui.graphics.TransformOrigin

interface LayerScope {
    var transformOrigin: TransformOrigin
    var rotationX: Float
    var rotationY: Float
    var rotationZ: Float
    var translationX: Float
    var translationY: Float
    var shadowElevation: Float
    var scaleX: Float
    var scaleY: Float
    var alpha: Float
}
