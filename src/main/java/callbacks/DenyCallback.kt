package callbacks

import app.permissions.Callback

/**
 * Refusal of a permission the app can work without; kind 3 is the main screen's notification
 * permission, whose refusal only means no notifications are shown.
 */
class DenyCallback(private val kind: Int) : (Callback) -> Unit {
    override fun invoke(requester: Callback) {
        // The app goes on without notifications.
    }
}
