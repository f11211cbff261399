/*
 * Runnable with two jobs, chosen by type. Type 0 rotates a loading dialog's message. It advances
 * the activity's index, fades the TextView out over 150 ms with TextSwapRunnable as the end
 * action, and reposts itself every 4000 ms until the dialog goes away. Any other type passes a
 * source future's result through a ResultMapper and stores it in a target future.
 */
package app.clicks2

import android.widget.TextView
import app.mapping.ResultMapper
import app.futures.ResultFuture
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.RingtoneMakerActivity

class RotatingTextRunnable(
    val source: Any,
    val payload: Any,
    val target: Any,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val activity = source as RingtoneMakerActivity
                val loadingDialog = activity.loadingDialog
                // The loop ends itself: once the dialog is null or hidden, nothing is reposted.
                if (loadingDialog != null && loadingDialog.isShowing) {
                    val messages = payload as List<*>
                    // With three messages, index 2 wraps to 0; an empty list would make the modulo
                    // throw.
                    activity.loadingMessageIndex = (activity.loadingMessageIndex + 1) % messages.size
                    val tvMessage = target as TextView
                    tvMessage.animate()
                        .alpha(0f)
                        .setDuration(150L)
                        .withEndAction(TextSwapRunnable(tvMessage, messages, activity, 0))
                        .start()
                    activity.loadingHandler.postDelayed(this, 4000L)
                }
            }
            else -> {
                // Maps the source future's value into the target future.
                val targetFuture = target as ResultFuture
                try {
                    // get() blocks this thread until the source completes.
                    val value = (source as ResultFuture).get()
                    targetFuture.set((payload as ResultMapper).apply(value))
                } catch (throwable: Throwable) {
                    // The cause is unwrapped, so a failure wrapped in, for example, an
                    // ExecutionException reaches the target as the original exception.
                    targetFuture.setException(throwable.cause ?: throwable)
                }
            }
        }
    }
}
