// Stand-in for an internal of the AppLovin ads SDK (obfuscated names), which can't be had here: does nothing.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static class b_2 {
        public static void d(b_2 target) { }
    }
}
