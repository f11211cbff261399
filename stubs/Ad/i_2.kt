// Stand-in for a kotlin-reflect type internal (renamed by the obfuscator): a class descriptor, which can't be had here.
package Ad

import qe.Y_2

interface i_2 {
    fun j(): Y_2
}
