// Stand-in for an internal of the AppLovin ads SDK (obfuscated name), which can't be had here: does nothing.
package com.applovin.impl;

public class g8_2 {
    public static void a(g8_2 target, java.lang.ref.WeakReference reference) { }
}
