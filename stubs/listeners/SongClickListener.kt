// Stand-in for a PremiumHelper paywall action (obfuscated lambda class), which can't be had here: kind 2 opens the
// terms and conditions.
package listeners

import android.app.Activity
import com.zipoapps.premiumhelper.PremiumHelper

class SongClickListener(private val kind: Int) : (Activity) -> Unit {
    override fun invoke(activity: Activity) = PremiumHelper.getInstance().showTermsAndConditions(activity)
}
