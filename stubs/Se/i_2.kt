// Stand-in for an obfuscated Okio internal (renamed by the obfuscator): a buffered source, which can't be had here.
package Se

interface i_2 {
    val buffer: Buffer

    fun request(byteCount: Long): Boolean

    fun require(byteCount: Long)
}
