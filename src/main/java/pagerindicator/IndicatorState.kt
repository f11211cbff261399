package pagerindicator

/** total dots in use, and the index of the lit one. */
data class IndicatorState(val total: Int, val index: Int)
