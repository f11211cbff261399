// Stand-in for an internal of the AppLovin ads SDK (obfuscated name), which can't be had here: does nothing.
package com.applovin.impl;

public class o8_2 {
    public static void e(android.webkit.WebView view, String value) { }
}
