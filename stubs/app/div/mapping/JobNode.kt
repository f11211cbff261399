// Stand-in for a kotlinx.coroutines internal (renamed by the obfuscator): a job completion node, which can't be had here.
package app.div.mapping

abstract class JobNode {
    abstract val onCancelling: Boolean

    abstract fun invoke(cause: Throwable?)
}
