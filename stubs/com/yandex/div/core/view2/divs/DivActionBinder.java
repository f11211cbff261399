// Stand-in for an internal of DivKit (Yandex), which can't be had here: does nothing.
package com.yandex.div.core.view2.divs;

public class DivActionBinder {
    public static boolean g(java.util.ArrayList actions, android.view.View view, android.view.MotionEvent event) { return false; }
}
