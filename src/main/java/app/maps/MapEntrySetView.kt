/*
 * Base for map entry-set views that answers contains and remove through the backing map, which it
 * reaches by casting this to MapEntrySet, so both calls only work on subclasses that are
 * MapEntrySet.
 */
package app.maps

import app.collections.MutableSetBase

abstract class MapEntrySetView<E : Map.Entry<K, V>, K, V> : MutableSetBase<E>() {

    final override fun contains(element: E): Boolean {
        @Suppress("UNCHECKED_CAST")
        return (this as MapEntrySet<K, V>).map.containsEntry(element)
    }

    final override fun remove(element: E): Boolean {
        @Suppress("UNCHECKED_CAST")
        val map = (this as MapEntrySet<K, V>).map
        map.checkMutable()
        // Remove only when both key and value match
        val index = map.findKey(element.key)
        if (index >= 0) {
            val values = map.valuesArray!!
            // For example, removing k=2 when the map holds k=1 returns false.
            if (values[index] == element.value) {
                map.removeEntryAt(index)
                return true
            }
        }
        return false
    }
}
