// Stand-in for the AndroidX pooling-container listener holder (renamed by the obfuscator): a plain list per call.
package app.viewlisteners

import android.view.View
import app.ui.ContainerListener

class ListenerHolder {
    val listeners = ArrayList<ContainerListener>()
}

/**
 * This gives a new holder on every call, while AndroidX keeps one holder per view in a view tag.
 */
fun listenerHolderOf(view: View): ListenerHolder = ListenerHolder()
