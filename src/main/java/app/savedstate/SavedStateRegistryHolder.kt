/*
 * Holds the saved-state bookkeeping for one lifecycle owner and wires it up once: attach runs the
 * supplied callback, then registers an observer that receives this holder.
 */
package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui2.SuppliedValue

internal class SavedStateRegistryHolder(
    private val owner: LifecycleOwner,
    private val onAttach: SuppliedValue
) {

    internal val components = SavedStateComponents()
    internal val providers = mutableMapOf<Any, Any>()

    internal var savingEnabled = true

    internal var attached = false
    internal var restoredState: Bundle? = null
    internal var restored = false

    internal fun attach() {
        // Attaching is allowed only while the owner is still INITIALIZED and only once; if either
        // check fails, an IllegalStateException is thrown before any side effect.
        check(owner.lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        check(!attached) { "SavedStateRegistry was already attached." }
        onAttach()
        owner.lifecycle.addObserver(SavedStateRegistryObserver(this))
        attached = true
    }
}
