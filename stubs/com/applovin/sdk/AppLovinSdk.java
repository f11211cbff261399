// Stand-in for a part of the AppLovin ads SDK, which can't be had here: does nothing.
package com.applovin.sdk;

public class AppLovinSdk {
    public interface SdkInitializationListener { }
}
