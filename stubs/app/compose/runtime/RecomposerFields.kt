// Stand-in for Jetpack Compose Recomposer's private state (obfuscated fields b, c, d, q, t), which no public API exposes.
package app.compose.runtime

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

class RecomposerFields {
    val b = Any()

    var c: Job? = null

    var d: Throwable? = null

    var q: Any? = null

    val t = MutableStateFlow(Recomposer.State.Inactive)
}
