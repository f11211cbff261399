// Stand-in for an internal of the AppLovin ads SDK (obfuscated name), which can't be had here: reads the array or gives the default.
package com.applovin.impl.sdk.utils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtils {
    public static JSONArray getJSONArray(JSONObject json, String key, JSONArray defaultValue) {
        JSONArray array = json != null ? json.optJSONArray(key) : null;
        return array != null ? array : defaultValue;
    }
}
