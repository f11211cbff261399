// Stand-in for obfuscated Kotlin/Ktor helpers (renamed by the obfuscator), which can't be had here.
package common

object CommonFunctions {
    suspend fun readFully(channel: Any?): Any? = channel

    fun <T> singletonSetOf(element: T): Set<T> = setOf(element)
}
