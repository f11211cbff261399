// Stand-in for the PremiumHelper library's rate-us dialog (a DialogFragment with its view model and
// event stream), which can't be had here: a plain dialog holding the state the app's click
// listeners read and change.
package app.clicks

import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class RateBarDialog : DialogFragment() {
    private val model = RateBarModel()
    private val viewModel = RateBarViewModel()
    var resultListener: ResultListener? = null

    fun interface ResultListener {
        fun onResult(value: Any?)
    }

    fun model(): RateBarModel = model

    fun viewModel(): RateBarViewModel = viewModel
}

/** What the user did in the dialog. */
class RateBarModel {
    val events = RateBarEvents()
    var ratingDone = false
    var handled = false
    var feedbackTitle = ""
    var feedbackSource = ""
    private var stars = 0

    fun rating(): Int = stars

    fun recordRating(rating: Int, source: String) {
        stars = rating
        ratingDone = true
    }
}

/** Events the dialog sends to whoever shows it. */
class RateBarEvents {
    val flow = MutableSharedFlow<RateBarEvent>(extraBufferCapacity = 8)

    fun emit(event: RateBarEvent) {
        flow.tryEmit(event)
    }
}

class RateBarViewModel {
    val state = MutableStateFlow(RateBarUiState())
}

/** Which parts of the dialog are shown. */
data class RateBarUiState(
    val part1: Boolean = false,
    val part2: Boolean = false,
    val part3: Boolean = false,
    val part4: Boolean = false,
    val part5: Boolean = false,
    val part6: Boolean = false,
    val part7: Boolean = false
)

sealed class RateBarEvent {
    class Result(val value: Any?) : RateBarEvent()
    class Rated(val showRedirectionDialog: Boolean) : RateBarEvent()
    class Feedback(val title: String, val source: String) : RateBarEvent()
}
