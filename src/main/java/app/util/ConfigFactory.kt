/*
 * Returns f_2.a_2(0) on every createConfig call, with no input or stored state.
 */
package app.util

import C4.f_2
import H4.c_2
import p4.i_2

class ConfigFactory : c_2 {
    override fun createConfig(): i_2.a_2 {
        return f_2.a_2(0)
    }
}
