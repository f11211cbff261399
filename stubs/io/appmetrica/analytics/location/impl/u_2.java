// Stand-in for an internal of the AppMetrica analytics SDK (obfuscated name), which can't be had here: does nothing.
package io.appmetrica.analytics.location.impl;

public class u_2 {
    public static Object a(u_2 target, android.location.LocationManager manager) { return null; }
}
