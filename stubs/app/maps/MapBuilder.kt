// Stand-in for a Kotlin stdlib collections internal (renamed by the obfuscator): the map behind MapBuilder's views, which can't be had here.
package app.maps

/**
 * Holds nothing; stdlib MapBuilder really finds and removes entries.
 */
class MapBuilder<K, V> {
    var valuesArray: Array<V>? = null

    fun containsEntry(entry: Map.Entry<K, V>): Boolean = false

    fun checkMutable() {}

    fun findKey(key: K): Int = -1

    fun removeEntryAt(index: Int) {}
}
