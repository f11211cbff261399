// Stand-in for an internal of the AppLovin ads SDK (obfuscated name), which can't be had here: does nothing.
package com.applovin.adview;

public class AppLovinFullscreenActivity {
    public static void a(AppLovinFullscreenActivity target, com.applovin.impl.n2_2 value) { }
}
