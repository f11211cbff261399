// Stand-in for a kotlin-reflect type internal (renamed by the obfuscator): the descriptor utilities, which can't be had here.
package ge

import Ad.h0_2
import xd.j_2

object e_2 {
    @JvmStatic
    fun e(typeParameter: h0_2): j_2 = typeParameter as j_2
}
