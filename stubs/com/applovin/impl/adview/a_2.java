// Stand-in for an internal of the AppLovin ads SDK (obfuscated name), which can't be had here: does nothing.
package com.applovin.impl.adview;

public class a_2 {
    public static void p(a_2 target, com.applovin.sdk.AppLovinAd ad) { }

    public static void l(a_2 target) { }
}
