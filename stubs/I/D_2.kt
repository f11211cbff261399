// Stand-in for a PremiumHelper library callback (obfuscated) run when the Firebase config fetch completes,
// which can't be had here.
package I

import com.zipoapps.premiumhelper.ui.settings.secret.d_2

class D_2(val vm: d_2, val kind: Int)
