// Stand-in for the PremiumHelper library's "use the Toto config source" job (obfuscated), which can't be had
// here: it only records the choice.
package com.zipoapps.premiumhelper.ui.settings.secret

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class g_2(val vm: d_2, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.b.value = d_2.b_2.b_3(d_2.a_2.Toto)
    }
}
