// Stand-in for a kotlin-reflect type internal (renamed by the obfuscator): a type parameter descriptor, which can't be had here.
package Ad

import qe.Y_2
import qe.z_2

interface h0_2 {
    val upperBounds: List<z_2>

    fun e_5(): Any?

    fun j(): Y_2
}
