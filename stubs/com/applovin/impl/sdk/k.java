// Stand-in for an internal of the AppLovin ads SDK (obfuscated name), which can't be had here: does nothing.
package com.applovin.impl.sdk;

public class k {
    public static void k(k sdk) { }
    public static void j(k sdk) { }
    public static void m(k sdk, com.applovin.sdk.AppLovinSdk.SdkInitializationListener listener) { }
}
