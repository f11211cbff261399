// Stand-in for a kotlin-reflect type internal (renamed by the obfuscator): a type holder, which can't be had here.
package xd

import qe.z_2

interface j_2 {
    fun o(): z_2
}
