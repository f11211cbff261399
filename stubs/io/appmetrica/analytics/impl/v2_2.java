// Stand-in for an internal of the AppMetrica analytics SDK (obfuscated name), which can't be had here: does nothing.
package io.appmetrica.analytics.impl;

public class v2_2 {
    public static Object b(android.app.ActivityManager manager) { return null; }
}
