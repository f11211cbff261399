// Stand-in for a PremiumHelper library listener (obfuscated) that hands a finished remote-config fetch to its
// callback, which can't be had here: there is no fetch, so it hands nothing on.
package Ja

import I.D_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class e_2(val callback: D_2) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {}
}
