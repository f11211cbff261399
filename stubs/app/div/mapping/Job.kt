// Stand-in for a kotlinx.coroutines internal API (renamed by the obfuscator): a job, whose internal completion hooks can't be had here.
package app.div.mapping

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

interface Job : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<Job>

    val isActive: Boolean

    fun getCancellationException(): CancellationException

    fun cancel(cause: CancellationException?)

    fun invokeOnCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: (Throwable?) -> Unit): DisposableHandle
}
