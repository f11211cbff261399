// Stand-in for an internal of AppMetrica analytics (Yandex) (obfuscated name), which can't be had here: does nothing.
package io.appmetrica.analytics.impl;

public class Jd_2 {
    public static bl a(G0_2 source) { return null; }
    public static bl b(G0_2 source) { return null; }
}
