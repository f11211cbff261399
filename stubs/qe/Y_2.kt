// Stand-in for a kotlin-reflect type internal (renamed by the obfuscator): a type constructor, which can't be had here.
package qe

import Ad.h0_2

interface Y_2 {
    val parameters: List<h0_2>
}
