// Stand-in for an internal of the AppLovin ads SDK (obfuscated name), which can't be had here: does nothing.
package com.applovin.impl;

public class u3_2 {
    public static Object c(Long first, Long second) { return null; }
}
