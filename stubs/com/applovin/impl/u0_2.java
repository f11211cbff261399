// Stand-in for an internal of the AppLovin ads SDK (obfuscated name), which can't be had here: does nothing.
package com.applovin.impl;

public class u0_2 {
    public static void g(u0_2 target, android.app.Activity activity) { }

    public static void f(u0_2 target, b_2 event) { }

    public static class b_2 { }

    public interface c_2 {
        void a(b_2 event);
    }
}
