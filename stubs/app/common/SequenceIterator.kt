// Stand-in for a Kotlin stdlib internal (renamed by the obfuscator): the iterator a sequence builder runs its block in, which can't be had here.
package app.common

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class SequenceIterator<T> : Continuation<Unit> {
    var nextStep: Continuation<Unit>? = null

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    /**
     * Only rethrows a failure, whereas the Kotlin stdlib's sequence builder iterator also marks
     * itself done here, so the sequence ends.
     */
    override fun resumeWith(result: Result<Unit>) {
        result.getOrThrow()
    }
}
