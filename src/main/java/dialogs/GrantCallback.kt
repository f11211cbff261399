/*
 * A function object that is handed a PermissionRequester; invoking it does nothing, whichever kind
 * it was made with.
 */
package dialogs

import app.permissions.PermissionRequester

/**
 * Result of a permission request that needs no follow-up; kind 3 is the main screen's
 * notification permission being granted.
 */
class GrantCallback(private val kind: Int) : (PermissionRequester) -> Unit {
    override fun invoke(requester: PermissionRequester) {
        // Nothing more to do: notifications are simply allowed from now on.
    }
}
