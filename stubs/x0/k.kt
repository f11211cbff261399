// Stand-in for an obfuscated Compose UI internal (renamed by the obfuscator): layout coordinates, which can't be had here.
package x0

import h0.c_2

interface k {
    fun K(): k?

    fun Q(source: k, clipBounds: Boolean): c_2

    fun d(): Long

    fun A(relativeToLocal: Long): Long
}
