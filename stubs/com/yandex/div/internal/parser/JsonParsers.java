// Stand-in for an internal of DivKit (Yandex), which can't be had here: plain. Every list passes.
package com.yandex.div.internal.parser;

public final class JsonParsers {
    public static boolean c(java.util.List list) { return true; }
}
