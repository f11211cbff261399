package app.playback

import app.permissions.Callback

/**
 * Permission result handler that ignores every outcome.
 */
class NoOpPermissionHandler : Function3<Callback, Map<String, Boolean>, Boolean, Unit> {
    override fun invoke(requester: Callback, report: Map<String, Boolean>, permanentlyDenied: Boolean) {
        // The result is ignored.
    }
}
