// Stand-in for a DivKit (Yandex) JSON helper, which can't be had here: puts the value under the key.
package com.yandex.div.internal.parser;

import com.yandex.div.serialization.ParsingContext;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPropertyParser {
    public static void write(ParsingContext context, JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
