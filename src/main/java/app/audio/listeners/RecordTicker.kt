/*
 * Adds one second to the panel's elapsed time on each tick, and reposts itself while recording
 * continues.
 */
package app.audio.listeners

class RecordTicker(
    val owner: RecordingPanel
) : Runnable {
    override fun run() {
        if (!owner.isRecording) return
        owner.elapsedMs += 1000L
        owner.updateTimeLabel()
        owner.handler.postDelayed(this, 1000L)
    }
}
