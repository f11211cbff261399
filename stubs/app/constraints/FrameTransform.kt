// Stand-in for a ConstraintLayout-compose internal (renamed by the obfuscator): a widget frame's transform, NaN where unset, which can't be had here.
package app.constraints

interface FrameTransform {
    val pivotX: Float
    val pivotY: Float
    val rotationX: Float
    val rotationY: Float
    val rotationZ: Float
    val translationX: Float
    val translationY: Float
    val translationZ: Float
    val scaleX: Float
    val scaleY: Float
    val alpha: Float
}
