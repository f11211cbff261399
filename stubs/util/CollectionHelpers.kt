// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): collection helpers, which can't be had here.
package util

object CollectionHelpers {
    fun <T> addIfNotNull(list: MutableList<T>, element: T?) {
        if (element != null) list.add(element)
    }
}
