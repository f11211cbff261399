// Stand-in for an internal of the AppLovin ads SDK (obfuscated name), which can't be had here: does nothing.
package com.applovin.impl;

public class s4_2 {
    public interface b_2 {
        void a(boolean accepted, Object first, Object second);
    }

    public static void c(Runnable target, boolean accepted, Object first, Object second) { }
}
