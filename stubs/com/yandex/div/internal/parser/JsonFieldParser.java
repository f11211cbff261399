// Stand-in for an internal of DivKit (Yandex), which can't be had here: plain. Every value passes.
package com.yandex.div.internal.parser;

public final class JsonFieldParser {
    public static boolean a(String value) { return true; }
}
