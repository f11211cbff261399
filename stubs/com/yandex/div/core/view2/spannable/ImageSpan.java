// Stand-in for a DivKit (Yandex) span, which can't be had here, with its accessibility click action type.
package com.yandex.div.core.view2.spannable;

public class ImageSpan {
    public interface OnAccessibilityClickAction {}
}
