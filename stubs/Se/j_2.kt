// Stand-in for an obfuscated Okio internal (renamed by the obfuscator): the bounds checks, which can't be had here.
package Se

object j_2 {
    /**
     * Checks nothing, whereas Okio's checkOffsetAndCount throws ArrayIndexOutOfBoundsException
     * when offset or byteCount falls outside size.
     */
    @JvmStatic
    fun a(size: Long, offset: Long, byteCount: Long) {}
}
