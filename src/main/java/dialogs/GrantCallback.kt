package dialogs

import app.permissions.Callback

/**
 * Result of a permission request that needs no follow-up; kind 3 is the main screen's
 * notification permission being granted.
 */
class GrantCallback(private val kind: Int) : (Callback) -> Unit {
    override fun invoke(requester: Callback) {
        // Nothing more to do: notifications are simply allowed from now on.
    }
}
