// Stand-in for an internal of AppMetrica analytics (Yandex) (obfuscated name), which can't be had here: does nothing.
package io.appmetrica.analytics.impl;

public class e_2 {
    public void a() { }
}
