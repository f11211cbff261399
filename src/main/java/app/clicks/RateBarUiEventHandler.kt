/*
 * Turns rate-dialog events into UI effects for one dialog and its root view. A result goes to the
 * dialog's result listener, and a rating launches RateBarSync in the host activity's lifecycle
 * scope. A feedback request closes the dialog through its cancel button before sending feedback.
 */
package app.clicks

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.review.RateBarSync
import com.zipoapps.premiumhelper.d_2
import cynevex.djmixerplayer.remixsong.bassbooster.R
import kotlinx.coroutines.launch

class RateBarUiEventHandler(
    private val rateBarDialog: RateBarDialog,
    private val rootView: View
) {

    fun handle(event: RateBarEvent) {

        when (event) {

            is RateBarEvent.Result -> {
                // When no listener is set, the result is dropped.
                rateBarDialog.resultListener?.onResult(event.value)
            }

            is RateBarEvent.Rated -> {

                val premiumHelper = d_2.a_2.a()
                val activity = rateBarDialog.requireActivity()
                val showRedirectionDialog = event.showRedirectionDialog
                val reviewManager = premiumHelper.e

                // Launching in the activity's lifecycleScope ties the work to the activity rather
                // than the dialog, so it is cancelled only when the activity is destroyed.
                activity.lifecycleScope.launch(
                    block = RateBarSync(showRedirectionDialog, reviewManager, activity)
                )

            }


            is RateBarEvent.Feedback -> {

                // Feedback is sent only when the dialog's context is an AppCompatActivity, and
                // otherwise only the cancel click happens.
                val hostActivity = rateBarDialog.context as? AppCompatActivity

                val dismissButton = rootView.findViewById<View>(R.id.btnCancel)
                dismissButton?.performClick()

                if (hostActivity != null) {
                    d_2.a_2.a()
                        .E
                        .sendFeedback(hostActivity, event.title, event.source)
                }
            }


        }
    }
}
