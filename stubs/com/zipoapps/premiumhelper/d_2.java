// Stand-in for PremiumHelper under its obfuscated name, which can't be had here: the same single instance.
package com.zipoapps.premiumhelper;

import androidx.fragment.app.FragmentManager;

public final class d_2 {
    public static final a_2 L = new a_2();

    public static final class a_2 {
        public static PremiumHelper a() {
            return PremiumHelper.getInstance();
        }
    }

    /** Rate dialog: nothing is shown. */
    public static void k(PremiumHelper helper, FragmentManager fragmentManager, Object source, int defaults) {
    }
}
