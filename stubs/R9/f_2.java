// Stand-in for the PremiumHelper library's interstitial manager (obfuscated), which can't be had here:
// no ad is shown, the action runs at once.
package R9;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class f_2 {
    public void j(Activity activity, Function0<?> action) {
        action.invoke();
    }
}
