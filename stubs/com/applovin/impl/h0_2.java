// Stand-in for an internal of the AppLovin ads SDK (obfuscated name), which can't be had here: does nothing.
package com.applovin.impl;

public class h0_2 {
    public static void j(h0_2 target) { }
    public static void l(h0_2 target) { }
}
