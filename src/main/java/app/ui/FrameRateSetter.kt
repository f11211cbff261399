package app.ui

import android.view.View

/**
 * Sets the frame rate for a view.
 */
object FrameRateSetter {
    /**
     * Lets Java call FrameRateSetter.setFrameRate without INSTANCE.
     */
    @JvmStatic
    fun setFrameRate(view: View, frameRate: Float) {
        view.setRequestedFrameRate(frameRate)
    }
}
