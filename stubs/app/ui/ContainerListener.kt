// Stand-in for Jetpack Compose's pooling-container listener (renamed by the obfuscator).
package app.ui

fun interface ContainerListener {
    fun onRelease()
}
