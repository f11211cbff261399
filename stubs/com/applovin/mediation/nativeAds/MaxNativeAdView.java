// Stand-in for a part of the AppLovin ads SDK, which can't be had here: does nothing.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
    public static void b(MaxNativeAd ad, android.view.View view) { }

    public static void c(MaxNativeAdView view) { }
}
