// Stand-in for the PremiumHelper library's debug-overlay close button, which can't be had here: hides the overlay.
package app.events2

import android.content.Context
import android.view.View

class ContextClickListener(val view: DebugModeView, val context: Context) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.visibility = View.GONE
        view.visible = false
    }
}
