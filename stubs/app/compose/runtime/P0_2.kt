// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: the Recomposer's runner job completion handler.
package app.compose.runtime

import androidx.compose.runtime.Recomposer

class P0_2(private val recomposer: RecomposerFields, private val throwable: Throwable?) : (Throwable?) -> Unit {
    /**
     * Ignores cause, whereas Compose's Recomposer adds a cause that is not a cancellation to the
     * stored throwable as suppressed.
     */
    override fun invoke(cause: Throwable?) = synchronized(recomposer.b) { recomposer.d = throwable; recomposer.t.value = Recomposer.State.ShutDown }
}
