// Stand-in for an obfuscated Okio internal (renamed by the obfuscator): a buffer, which can't be had here.
package Se

class Buffer {
    @JvmField
    var d: Long = 0

    /**
     * Always gives -1, the end-of-data result, and copies nothing, whereas Okio's Buffer read
     * copies bytes while any remain.
     */
    fun a(offset: Int, sink: ByteArray, byteCount: Int): Int = -1
}
