// Stand-in for an internal of the AppLovin ads SDK (obfuscated name), which can't be had here: does nothing.
package com.applovin.impl.sdk;

public class EventServiceImpl {
    public static void dispatchEvent(EventServiceImpl target, String name, java.util.Map first, java.util.Map second) { }
}
