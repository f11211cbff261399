// Stand-in for an internal of the AppLovin ads SDK (obfuscated name), which can't be had here: does nothing.
package com.applovin.impl.sdk.ad;

public class b_2 {
    public static Object t(com.applovin.impl.h5_2 source) { return null; }
}
