// Stand-in for an internal of the AppLovin ads SDK (obfuscated name), which can't be had here: does nothing.
package com.applovin.impl;

public class y2_2 {
    public static Object u(h5_2 source) { return null; }
    public static Object v(h5_2 source) { return null; }
    public static Object t(h5_2 source) { return null; }
}
