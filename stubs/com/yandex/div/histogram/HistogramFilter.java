// Stand-in for an internal of DivKit (Yandex), which can't be had here: plain. Companion.a is the "on" filter, b the "off" one.
package com.yandex.div.histogram;

public interface HistogramFilter {
    boolean report(String histogramName);

    final class Companion {
        public static boolean a(String histogramName) { return true; }

        public static boolean b(String histogramName) { return false; }
    }
}
