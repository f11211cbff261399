// Stand-in for an obfuscated Compose animation-core internal (renamed by the obfuscator): an animation state, which can't be had here.
package animation

import androidx.compose.runtime.mutableStateOf

class MotionState<T, V>(
    @JvmField val converter: Any,
    value: T,
    @JvmField val velocity: V,
    @JvmField val lastFrameNanos: Long,
    @JvmField val finishedNanos: Long,
    @JvmField val running: Boolean
) {
    @JvmField
    val valueHolder = mutableStateOf(value)
}
