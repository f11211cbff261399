// Stand-in for kotlinx-coroutines-play-services' internal DirectExecutor: runs each task at once on
// the thread that completes the Task.
package executors

import java.util.concurrent.Executor

object MainExecutor {
    @JvmField
    val executor: Executor = Executor { it.run() }
}
