/*
 * Example: five dots with total 3 and index 1 show dots 0 to 2, light dot 1 and hide dots 3 and 4.
 */
package pagerindicator

import android.view.View

object IndicatorUpdater {
    /** Shows the first state.total dots, lights the one at state.index and hides the rest. */
    @JvmStatic
    fun updateIndicators(indicators: List<View>, state: IndicatorState) {
        indicators.forEachIndexed { i, dot ->
            dot.visibility = if (i < state.total) View.VISIBLE else View.GONE
            dot.isSelected = i == state.index
        }
    }
}
