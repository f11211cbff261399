/*
 * A permission-refusal callback that does nothing when invoked, so a refusal leaves the app
 * running as before.
 */
package callbacks

import app.permissions.PermissionRequester

/**
 * Refusal of a permission the app can work without; kind 3 is the main screen's notification
 * permission, whose refusal only means no notifications are shown.
 */
class DenyCallback(private val kind: Int) : (PermissionRequester) -> Unit {
    override fun invoke(requester: PermissionRequester) {
        // The app goes on without notifications.
    }
}
