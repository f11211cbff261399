// Stand-in for an internal of DivKit (Yandex), which can't be had here: does nothing.
package com.yandex.div.internal.widget.tabs;

import android.view.View;

public class TabView {
    public static void e(View view) {
    }
}
