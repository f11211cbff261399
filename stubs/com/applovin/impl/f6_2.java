// Stand-in for an internal of the AppLovin ads SDK (obfuscated name), which can't be had here: does nothing.
package com.applovin.impl;

public class f6_2 {
    public static void g(f6_2 target) { }
}
