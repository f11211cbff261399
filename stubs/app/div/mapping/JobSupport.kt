// Stand-in for a kotlinx.coroutines internal (renamed by the obfuscator): the job implementation, which can't be had here.
package app.div.mapping

abstract class JobSupport : Job {
    abstract fun invokeOnCompletionInternal(invokeImmediately: Boolean, handler: JobNode): DisposableHandle
}
