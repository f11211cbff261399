/*
 * Lets a finger drag the host dialog's window to the right. Past a fifth of the window's width it
 * dismisses the window; short of that it springs back. The drag start is kept in the shared startX
 * reference and set again on each touch-down.
 */
package app.ui.dialog

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

// Swipe-right-to-dismiss handling for BottomSheetDialogHost's window.
class ReverseSwipeDismissListener(val fragment: BottomSheetDialogHost, val startX: Ref.FloatRef) :
    View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        val decor = fragment.dialog?.window?.decorView ?: return false

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX.element = event.rawX
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - startX.element
                decor.translationX = dx.coerceAtLeast(0f)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val threshold = decor.width * 0.2f
                // With a 1000 px wide window, releasing 201 px right of the start slides the
                // window off. The given end action runs once that 150 ms slide ends.
                if (event.rawX - startX.element > threshold) {
                    decor.animate().translationX(decor.width.toFloat()).setDuration(150)
                        .withEndAction(SlideOutAction(fragment, 0)).start()
                } else {
                    decor.animate().translationX(0f).setDuration(150).start()
                }
            }
            else -> return false
        }
        return true
    }
}
