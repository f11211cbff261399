// Stand-in for a kotlinx.coroutines helper (renamed by the obfuscator): a cancellation exception with a cause.
package app.descriptors

import java.util.concurrent.CancellationException

fun newCancellationException(message: String, cause: Throwable?): CancellationException = CancellationException(message).apply { initCause(cause) }
