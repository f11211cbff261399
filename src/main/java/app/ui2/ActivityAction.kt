/*
 * When invoked, creates an ActionThunk over the same host with kind 3 and invokes it immediately,
 * adding no work of its own.
 */
package app.ui2

import app.runtime.ActionThunk

/**
 * An action run once the main screen's permissions are granted; kind 3 (AI effects card) opens the
 * ringtone maker through the same lambda's case 3 in app.runtime.ActionThunk.
 */
class ActivityAction(
    val host: Any,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        ActionThunk(host, 3).invoke()
    }
}
