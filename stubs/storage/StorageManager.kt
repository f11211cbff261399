// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a storage manager of lazy values, which can't be had here.
package storage

class StorageManager {
    fun <T> createLazyValue(compute: () -> T): () -> T {
        val value = lazy(compute)
        return { value.value }
    }
}
