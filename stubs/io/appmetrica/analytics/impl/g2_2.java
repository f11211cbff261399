// Stand-in for an internal of AppMetrica analytics (Yandex) (obfuscated name), which can't be had here: does nothing.
package io.appmetrica.analytics.impl;

public class g2_2 {
    public static boolean a(Throwable error) { return false; }
}
