// Stand-in for a DivKit (Yandex) internal, which can't be had here: plain.
package com.yandex.div.internal.parser;

public class JsonTopologicalSorting {
    public static boolean a(String value) { return true; }
}
