/*
 * Handles bring-into-view requests by moving the child's bounds into root coordinates and asking
 * parentView to show that rectangle on screen. parentView must be assigned before any request, or
 * reading it throws.
 */
package app.ui

import android.view.ViewGroup
import androidx.compose.ui.Modifier
import geometry.FloatRect
import app.graphics.RectConversions
import app.layout.NodeCoordinates
import app.relocation.BoundsProvider
import app.relocation.BringIntoViewHandler

class BringIntoViewNode : Modifier.Node(), BringIntoViewHandler {
    override suspend fun bringIntoView(childCoordinates: NodeCoordinates, boundsProvider: BoundsProvider) {
        val origin = childCoordinates.localToRoot(0L)
        val rect: FloatRect? = boundsProvider.invoke() as FloatRect?
        val rootRect = rect?.translate(origin)
        // When the bounds provider returns null, the request ends and nothing scrolls.
        if (rootRect != null) {
            parentView.requestRectangleOnScreen(
                RectConversions.toAndroidRect(rootRect),
                false
            )
        }
    }

    lateinit var parentView: ViewGroup

}
