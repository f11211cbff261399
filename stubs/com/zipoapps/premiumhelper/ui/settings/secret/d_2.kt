// Stand-in for the PremiumHelper library's secret-settings view model (obfuscated), which can't be had here.
package com.zipoapps.premiumhelper.ui.settings.secret

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class d_2 : ViewModel() {
    val b = MutableStateFlow<b_2>(b_2.b_3(a_2.Firebase))

    sealed class b_2 {
        /** The remote-config source in use. */
        class b_3(val a: a_2) : b_2()
        /** Values shown for a source (a, c, d) and a flag (b) that the screen toggles. */
        class d_3(val a: Any?, val c: Any?, val d: Any?, val b: Boolean) : b_2()
        class c_2(val a: Any?, val b: Boolean) : b_2()
    }

    enum class a_2 { Firebase, Toto }
}
