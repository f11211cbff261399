package app.ui

import functions.Action
import app.viewlisteners.listenerHolderOf

/**
 * Undoes both registrations tied to one view: the attach listener and the observer entry.
 */
class ViewDetachCleanup(
    @JvmField val view: ComposeHostView,
    @JvmField val attachListener: AttachStateListener,
    @JvmField val observer: ContainerListener
) : Action {

    override fun invoke() {

        // Remove listener from view

        view.removeOnAttachStateChangeListener(attachListener)

        // Unregister the observer from the listeners kept for this view

        listenerHolderOf(view)
            .listeners
            .remove(observer)

    }
}
