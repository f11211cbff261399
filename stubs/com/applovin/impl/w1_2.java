// Stand-in for an internal of the AppLovin ads SDK (obfuscated name), which can't be had here: does nothing.
package com.applovin.impl;

public class w1_2 {
    public static void k(w1_2 target, android.view.View view) { }
}
