// Stand-in for an internal of DivKit (obfuscated member), which can't be had here: does nothing.
package com.yandex.div.core.view2;

public class DivVisibilityActionTracker {
    public static void a(DivVisibilityActionTracker target) { }
}
