// Stand-in for an AndroidX SavedStateRegistry internal (renamed by the obfuscator): its lifecycle observer, which does nothing.
package app.savedstate

import androidx.lifecycle.LifecycleObserver

class SavedStateRegistryObserver(holder: Any) : LifecycleObserver
