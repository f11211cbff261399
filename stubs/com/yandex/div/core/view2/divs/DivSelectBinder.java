// Stand-in for an internal of DivKit (Yandex), which can't be had here: handles no touch.
package com.yandex.div.core.view2.divs;

public class DivSelectBinder {
    public static boolean a(kd.p_2 target, android.view.View view, android.view.MotionEvent event) {
        return false;
    }
}
