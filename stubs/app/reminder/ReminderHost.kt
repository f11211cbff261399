// Stand-in for the PremiumHelper library's reminder prompt screen (its view model and event stream,
// obfuscated), which can't be had here: a screen whose view model takes reminder requests.
package app.reminder

import kotlinx.coroutines.flow.MutableSharedFlow

interface ReminderHost {
    fun viewModel(): ReminderViewModel
}

class ReminderViewModel {
    val events = ReminderEvents()
}

/** Requests the screen sends to its view model. */
class ReminderEvents {
    val flow = MutableSharedFlow<ReminderRequest>(extraBufferCapacity = 8)

    fun post(request: ReminderRequest) {
        flow.tryEmit(request)
    }
}

/** Asks for the reminder to be scheduled. */
class ReminderRequest
