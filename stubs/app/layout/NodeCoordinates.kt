// Stand-in for Jetpack Compose's LayoutCoordinates (renamed by the obfuscator).
package app.layout

interface NodeCoordinates {
    fun localToRoot(offset: Long): Long
}
