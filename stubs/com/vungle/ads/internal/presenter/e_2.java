// Stand-in for an internal of the Vungle ads SDK (obfuscated name), which can't be had here: does nothing.
package com.vungle.ads.internal.presenter;

public class e_2 {
    public static void a(e_2 target) { }
}
