// Stand-in for a Jetpack Compose internal (renamed by the obfuscator): throwing an IllegalStateException.
package app.layout.checks

fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
