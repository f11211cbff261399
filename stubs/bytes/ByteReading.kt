// Stand-in for an obfuscated Ktor internal (renamed by the obfuscator): packet reading, which can't be had here.
package bytes

import buffers.ByteSource

object ByteReading {
    /**
     * This gives an empty array whatever the count, while Ktor reads count bytes from the packet.
     */
    fun readBytes(source: ByteSource, count: Int): ByteArray = ByteArray(0)
}
