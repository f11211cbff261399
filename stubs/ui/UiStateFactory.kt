// Stand-in for a PremiumHelper paywall action (obfuscated lambda class), which can't be had here: kind 3 opens the
// privacy policy.
package ui

import android.app.Activity
import com.zipoapps.premiumhelper.PremiumHelper

class UiStateFactory(private val kind: Int) : (Activity) -> Unit {
    override fun invoke(activity: Activity) = PremiumHelper.getInstance().showPrivacyPolicy(activity)
}
