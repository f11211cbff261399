package app.ui

import android.view.View

/**
 * Checks if layout bounds are visible.
 */
object LayoutBoundsChecker {
    /**
     * Returns the view's own layout-bounds flag unchanged.
     */
    fun isShowingLayoutBounds(view: View): Boolean {
        return view.isShowingLayoutBounds()
    }
}
