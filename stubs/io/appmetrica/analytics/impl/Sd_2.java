// Stand-in for an interface of AppMetrica analytics (Yandex), which can't be had here.
package io.appmetrica.analytics.impl;

public interface Sd_2 {
    bl a(G0_2 source);
}
