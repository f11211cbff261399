// Stand-in for an internal of DivKit (Yandex), which can't be had here: does nothing.
package com.yandex.div.internal.widget;

public class SwitchView {
    public static void a(SwitchView target, android.view.View view) { }
}
