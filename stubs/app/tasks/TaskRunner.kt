// Stand-in for OkHttp's task runner internals (renamed by the obfuscator), which can't be had here: no task ever comes.
package app.tasks

import java.util.concurrent.Executor
import java.util.logging.Logger

class TaskRunner(val backend: Executor) {
    /**
     * This is always null here, while OkHttp waits for the next scheduled task.
     */
    fun awaitTaskToRun(): Task? = null

    companion object {
        val logger: Logger = Logger.getLogger(TaskRunner::class.java.name)

        fun runTask(runner: TaskRunner, task: Task) {}
    }
}

class Task {
    val queue: TaskQueue? = null
}

class TaskQueue
