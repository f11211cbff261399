// Stand-in for an internal of DivKit (Yandex), which can't be had here: does nothing.
package com.yandex.div.internal.util;

public class UiThreadHandler {
    public static void a(callbacks.Action action) { }
}
