/*
 * Holds a name with a nullable value; equality compares both.
 */
package app.ui

data class ValueElement(
    val name: String,
    val value: Any?
)
