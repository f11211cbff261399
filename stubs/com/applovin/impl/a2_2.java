// Stand-in for an internal of the AppLovin ads SDK (obfuscated name), which can't be had here: does nothing.
package com.applovin.impl;

public class a2_2 {
    public static void L(a2_2 target) { }
    public static void I(a2_2 target) { }
    public static void G(a2_2 target) { }
    public static void E(a2_2 target) { }
}
