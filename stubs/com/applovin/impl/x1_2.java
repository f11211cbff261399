// Stand-in for an internal of the AppLovin ads SDK (obfuscated name), which can't be had here: does nothing.
package com.applovin.impl;

public class x1_2 {
    public static void D(x1_2 target) { }

    public static void C(x1_2 target) { }
}
