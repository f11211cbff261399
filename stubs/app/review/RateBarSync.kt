// Stand-in for the PremiumHelper library's in-app review flow after a rating, which can't be had here: it shows nothing.
package app.review

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

fun RateBarSync(showRedirectionDialog: Boolean, reviewManager: Any, activity: Activity): suspend CoroutineScope.() -> Unit = {}
