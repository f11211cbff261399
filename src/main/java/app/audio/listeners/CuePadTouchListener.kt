package app.audio.listeners

import android.view.MotionEvent
import android.view.View
import com.yandex.div.core.view2.divs.DivSelectBinder
import kd.p_2

/**
 * The viewModel is cast according to type, so a mismatched pair throws ClassCastException.
 */
class CuePadTouchListener(val viewModel: Any, val type: Int) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return when (type) {
            // Type 0 always consumes the event and requires a non-null view and event; the
            // touched disk picks the deck.
            0 -> {
                (viewModel as ScratchController).let { it.onTouch(view === it.rlDiskLeft, view!!, event!!) }
                true
            }
            else -> DivSelectBinder.a(viewModel as p_2, view, event)
        }
    }
}
