// Stand-in for an internal of AppMetrica analytics (Yandex), which can't be had here: does nothing.
package io.appmetrica.analytics.impl;

public interface Ao {
    org.json.JSONObject a(org.json.JSONObject json, org.json.JSONObject other);
}
