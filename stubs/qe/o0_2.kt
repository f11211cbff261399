// Stand-in for a kotlin-reflect type internal (renamed by the obfuscator): a projection variance, which can't be had here.
package qe

enum class o0_2 {
    OUT_VARIANCE
}
