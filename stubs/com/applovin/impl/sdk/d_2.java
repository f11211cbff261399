// Stand-in for an internal of the AppLovin ads SDK (obfuscated name), which can't be had here: does nothing.
package com.applovin.impl.sdk;

public class d_2 {
    public static void c(d_2 target) { }
}
