// Stand-in for OkHttp's task logging helpers (renamed by the obfuscator), which can't be had here.
package app.descriptors

import app.tasks.Task
import app.tasks.TaskQueue

fun log(task: Task, queue: TaskQueue, message: String) {}

/**
 * Always whole milliseconds; OkHttp picks µs, ms or s.
 */
fun formatDuration(ns: Long): String = "${ns / 1_000_000} ms"
