// Stand-in for the PremiumHelper library's debug-overlay drag handler, which can't be had here: the overlay follows
// the finger.
package app.events2

import android.view.MotionEvent
import android.view.View

class DragTouchListener(val view: DebugModeView) : View.OnTouchListener {
    private var dx = 0f
    private var dy = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dx = view.x - event.rawX
                dy = view.y - event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                view.x = event.rawX + dx
                view.y = event.rawY + dy
            }
            else -> return false
        }
        return true
    }
}
