/*
 * Does one of two jobs, chosen by kind. With kind 0 it loads the song list into a MixerGlobals
 * target. With any other value it runs a TaskRunner worker loop that takes the next task under the
 * runner's lock and runs it. Each run is timed and logged only when FINE logging is enabled.
 */
package app.player

import app.descriptors.formatDuration
import app.descriptors.log
import songs.SongLoader
import app.tasks.TaskRunner
import java.util.logging.Level

class ReflectiveTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
            val songsPage = target as MixerGlobals
            val context = songsPage.context!!
             // The query runs on the calling thread, and context must not be null, or !! throws.
             songsPage.songs = SongLoader.toSongList(SongLoader.query(context, null, null, "title_key"))
            }
            else -> {
                val runner = target as TaskRunner
                while (true) {
                    // A null task ends the loop, and this thread then finishes.
                    val task = synchronized(runner) { runner.awaitTaskToRun() } ?: return
                    val queue = task.queue!!
                    val loggable = TaskRunner.logger.isLoggable(Level.FINE)
                    val startNs: Long
                    if (loggable) {
                        startNs = System.nanoTime()
                        log(task, queue, "starting")
                    } else {
                        // -1 marks that no start time was taken; it is read only when loggable is
                        // true.
                        startNs = -1L
                    }
                    try {
                        try {
                            TaskRunner.runTask(runner, task)
                        } catch (e: Throwable) {
                            // Reschedule this runnable before propagating the failure
                            runner.backend.execute(this)
                            throw e
                        }
                    } catch (e: Throwable) {
                        if (loggable) {
                            log(task, queue, "failed a run in " + formatDuration(System.nanoTime() - startNs))
                        }
                        throw e
                    }
                    if (loggable) {
                        log(task, queue, "finished run in " + formatDuration(System.nanoTime() - startNs))
                    }
                }
            }
        }
    }
}
