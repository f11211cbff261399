// Stand-in for an internal of the AppLovin ads SDK (obfuscated name), which can't be had here: does nothing.
package com.applovin.impl;

public class l4_2 {
    public static void j(l4_2 target) { }
    public static void i(l4_2 target) { }
    public static void s(l4_2 target) { }
    public static void p(l4_2 target) { }
    public static void t(l4_2 target) { }
}
