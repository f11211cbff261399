// Stand-in for Jetpack Compose's bring-into-view parent and bounds provider (renamed by the obfuscator).
package app.relocation

import app.layout.NodeCoordinates

fun interface BoundsProvider {
    fun invoke(): Any?
}

interface BringIntoViewHandler {
    suspend fun bringIntoView(childCoordinates: NodeCoordinates, boundsProvider: BoundsProvider)
}
