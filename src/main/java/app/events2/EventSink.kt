/*
 * Declares the single logging call: a title, details and a success flag.
 */
package app.events2

interface EventSink {
    fun log(title: String, details: String, isSuccess: Boolean)
}
