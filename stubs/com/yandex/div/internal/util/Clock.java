// Stand-in for an internal of DivKit (renamed by the obfuscator), which can't be had here: plain.
package com.yandex.div.internal.util;

public final class Clock {
    private static final Clock INSTANCE = new Clock();

    public static Clock get() { return INSTANCE; }

    public long getCurrentTimeMs() { return System.currentTimeMillis(); }
}
