// Stand-in for the PremiumHelper library's configuration, which can't be had here.
package com.zipoapps.premiumhelper;

import android.app.Activity;

public final class PremiumHelperConfiguration {
    public final Class<? extends Activity> mainActivityClass;
    public final Class<? extends Activity> introActivityClass;
    /** Layout of the start-like-pro screen; 0 when there is none. */
    public int startLikeProLayout;
    /** Pages the offer screen's legal links open. */
    public String termsUrl;
    public String privacyPolicyUrl;

    public PremiumHelperConfiguration(Class<? extends Activity> mainActivityClass,
                                      Class<? extends Activity> introActivityClass) {
        this.mainActivityClass = mainActivityClass;
        this.introActivityClass = introActivityClass;
    }
}
