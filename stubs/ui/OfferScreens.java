// Stand-in for the PremiumHelper library's offer-screen entry point, which can't be had here: opens the plain
// offer screen through the one PremiumHelper instance.
package ui;

import android.app.Activity;

import com.zipoapps.premiumhelper.PremiumHelper;

public final class OfferScreens {
    public static void showOfferScreen(Activity activity, String source) {
        PremiumHelper.getInstance().H.showOffering(activity, source);
    }
}
