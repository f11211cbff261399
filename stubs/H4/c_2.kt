// Stand-in for an obfuscated library internal (config factory): the factory interface, which can't be had here.
package H4

import p4.i_2

interface c_2 {
    fun createConfig(): i_2.a_2
}
