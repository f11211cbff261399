// Stand-in for an internal of DivKit (Yandex), which can't be had here: does nothing.
package com.yandex.div.internal.widget;

public class SelectView {
    public static void c(SelectView target, android.view.View view) { }
}
