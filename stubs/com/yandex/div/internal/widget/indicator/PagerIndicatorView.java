// Stand-in for an internal of DivKit (Yandex), which can't be had here: does nothing.
package com.yandex.div.internal.widget.indicator;

public class PagerIndicatorView {
    public static void a(PagerIndicatorView view) { }
}
