// Stand-in for a kotlin-reflect type internal (renamed by the obfuscator): a type substitutor, which can't be had here.
package qe

class j0_2 {
    fun j(type: z_2, howThisTypeIsUsed: o0_2): z_2? = type

    companion object {
        @JvmStatic
        fun e(substitution: O_2): j0_2 = j0_2()
    }
}
