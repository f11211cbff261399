// Stand-in for Jetpack Compose Recomposer's private state (obfuscated fields b, c, d, q, t and z), which no public API exposes.
package app.compose.runtime

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

class RecomposerFields {
    @JvmField val b = Any()

    var c: Job? = null

    @JvmField var d: Throwable? = null

    var q: Any? = null

    @JvmField val t = MutableStateFlow(Recomposer.State.Inactive)

    fun z(): CancellableContinuation<Unit>? = null
}
