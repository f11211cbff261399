// Stand-in for an internal callback of the PremiumHelper library (billing/ads/analytics), which can't be had here.
package premium

import com.zipoapps.premiumhelper.PremiumHelper

class PremiumAction(val premiumHelper: PremiumHelper, val kind: Int)
