/*
 * Single-method interface that creates a ViewDetachCleanup for a ComposeHostView.
 */
package app.ui

fun interface CleanupFactory{

    fun create(view:ComposeHostView):ViewDetachCleanup
}
