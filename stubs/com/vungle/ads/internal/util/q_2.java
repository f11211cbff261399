// Stand-in for an internal of the Vungle ads SDK (obfuscated name), which can't be had here: does nothing.
package com.vungle.ads.internal.util;

public class q_2 {
    public static void a(kotlin.jvm.functions.Function0<kotlin.Unit> action) { }
}
