// Stand-in for an internal of the AppLovin ads SDK (obfuscated name), which can't be had here: does nothing.
package com.applovin.impl.sdk;

public class f_2 {
    public static void a(f_2 target) { }
}
