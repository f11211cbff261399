// Stand-in for an internal of the Vungle ads SDK (obfuscated name), which can't be had here: does nothing.
package com.vungle.ads.internal;

public class n_2 {
    public static void b(n_2 target) { }
}
