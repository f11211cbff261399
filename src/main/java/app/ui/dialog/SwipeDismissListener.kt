/*
 * Drags the slide dialog's window right as the finger moves. On release or cancel, it either
 * slides the window off and dismisses the fragment, or animates it back into place.
 */
package app.ui.dialog

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

class SwipeDismissListener(
    val fragment: SlideDialogFragment,
    val startX: Ref.FloatRef // Provided externally
) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        val decor = fragment.dialog?.window?.decorView ?: return false

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // rawX is in screen coordinates, so it stays correct while the window itself
                // moves. Returning true here is what brings the later move and up events.
                startX.element = event.rawX
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - startX.element
                // Dragging left is clamped to 0, so the window never moves left of its resting
                // place during the drag.
                decor.translationX = dx.coerceAtLeast(0f)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val threshold = decor.width * 0.2f // 20% drag to dismiss
                if (event.rawX - startX.element > threshold) {
                    decor.animate()
                        .translationX(decor.width.toFloat())
                        .setDuration(150)
                        .withEndAction { fragment.dismiss() }
                        .start()
                } else {
                    decor.animate().translationX(0f).setDuration(150).start()
                }
            }
            else -> return false
        }
        return true
    }
}
