// Stand-in for an internal of AppMetrica analytics (Yandex), which can't be had here: does nothing.
package io.appmetrica.analytics.impl;

public class J5_2 {
    public static void a(J5_2 target) { }
}
