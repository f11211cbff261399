/*
 * Holds a MotionEvent for an AndroidComposeView and dispatches it only when invoked.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui

import android.view.MotionEvent
import androidx.compose.ui.platform.AndroidComposeView

/**
 * Function that passes [event] on to [view].
 */
class MotionEventAction(
    private val event: MotionEvent,
    private val view: AndroidComposeView
) : () -> Any? {
    override fun invoke(): Any? {
        // Returns whether the view handled the event, boxed as Any?.
        return view.dispatchGenericMotionEvent(event)
    }
}
