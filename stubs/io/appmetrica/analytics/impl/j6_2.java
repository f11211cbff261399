// Stand-in for an interface of AppMetrica analytics (Yandex), which can't be had here.
package io.appmetrica.analytics.impl;

public interface j6_2 {
    boolean a(Throwable error);
}
