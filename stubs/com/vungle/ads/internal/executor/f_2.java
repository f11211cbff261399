// Stand-in for an internal of the Vungle ads SDK (obfuscated name), which can't be had here: does nothing.
package com.vungle.ads.internal.executor;

public class f_2 {
    public static void b(f_2 target) { }
    public static void c(f_2 target) { }
}
