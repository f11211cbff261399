// Stand-in for an obfuscated library internal (config factory): the config builder, which can't be had here.
package C4

import p4.i_2

object f_2 {
    fun a_2(kind: Int): i_2.a_2 = i_2.a_2()
}
