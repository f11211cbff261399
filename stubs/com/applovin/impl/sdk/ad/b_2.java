// Stand-in for an internal of the AppLovin ads SDK (obfuscated name), which can't be had here: does nothing.
package com.applovin.impl.sdk.ad;

public class b_2 {
    public static Object t(com.applovin.impl.h5_2 source) { return null; }

    public static Object H(b_2 target, com.applovin.impl.h5_2 source) { return null; }

    public static Object w(b_2 target, com.applovin.impl.h5_2 source) { return null; }

    public static Object B(b_2 target, org.json.JSONArray source) { return null; }

    public static Object E(b_2 target, com.applovin.impl.h5_2 source) { return null; }

    public static Object F(b_2 target, com.applovin.impl.h5_2 source) { return null; }

    public static Object D(com.applovin.impl.h5_2 source) { return null; }

    public static Object N(com.applovin.impl.h5_2 source) { return null; }
}
