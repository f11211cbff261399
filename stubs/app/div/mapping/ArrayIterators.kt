// Stand-in for an obfuscated Kotlin stdlib helper (array iterator), which can't be had here.
package app.div.mapping

object ArrayIterators {
    fun <T> iterate(array: Array<T>): Iterator<T> = array.iterator()
}
