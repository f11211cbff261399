// Stand-in for an internal of the AppLovin ads SDK (obfuscated name), which can't be had here: does nothing.
package com.applovin.impl.mediation;

public class h_2 {
    public static void k(h_2 target) { }
}
