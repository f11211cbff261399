// Stand-in for an internal of the Vungle ads SDK (obfuscated name), which can't be had here: does nothing.
package com.vungle.ads.internal.load;

public class c_2 {
    public static void a(c_2 target) { }
}
