// Stand-in for an internal of the AppMetrica analytics SDK (obfuscated name), which can't be had here: does nothing.
package io.appmetrica.analytics.impl;

public class O7 {
    public static Object a(android.app.UiModeManager manager) { return null; }
}
