// Stand-in for an internal of the AppLovin ads SDK (obfuscated name), which can't be had here: does nothing.
package com.applovin.impl.mediation;

public class f_2 {
    public static void b(com.applovin.impl.s4_2 target, com.applovin.mediation.adapter.MaxAdapter.InitializationStatus status, String message) { }
}
