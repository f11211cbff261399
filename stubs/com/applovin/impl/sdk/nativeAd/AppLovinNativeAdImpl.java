// Stand-in for an internal of the AppLovin ads SDK (obfuscated name), which can't be had here: does nothing.
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl extends adsupport.NativeAdSource {
    public static Object v(AppLovinNativeAdImpl target, com.applovin.impl.h5_2 source) { return null; }

    public static Object h(adsupport.NativeAdSource target, com.applovin.impl.h5_2 source) { return null; }

    public static Object c(AppLovinNativeAdImpl target, com.applovin.impl.h5_2 source) { return null; }

    public static Object d(AppLovinNativeAdImpl target, com.applovin.impl.h5_2 source) { return null; }

    public static void g(AppLovinNativeAdImpl target) { }
}
