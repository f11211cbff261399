/*
 * Declares a single-method callback that receives one String.
 */
package app.ui

fun interface StringCallback {
    fun onResult(value: String)
}
