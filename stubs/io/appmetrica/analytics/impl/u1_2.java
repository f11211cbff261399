// Stand-in for an internal of AppMetrica analytics (Yandex) (obfuscated name), which can't be had here: does nothing.
package io.appmetrica.analytics.impl;

public class u1_2 {
    public static void a(Object[] args) { }
    public void e() { }
}
