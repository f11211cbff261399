// Stand-in for an internal of AppMetrica analytics (Yandex), which can't be had here: does nothing.
package io.appmetrica.analytics.coreapi.internal.servicecomponents;

public interface ActivationBarrierCallback {
    void onWaitFinished();
}
