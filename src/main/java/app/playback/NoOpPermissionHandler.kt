/*
 * Result callback with the three-argument shape PermissionRequester expects, discarding every
 * argument.
 */
package app.playback

import app.permissions.PermissionRequester

class NoOpPermissionHandler : Function3<PermissionRequester, Map<String, Boolean>, Boolean, Unit> {
    override fun invoke(requester: PermissionRequester, report: Map<String, Boolean>, permanentlyDenied: Boolean) {
        // The result is ignored.
    }
}
