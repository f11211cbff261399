// Stand-in for an internal of DivKit (Yandex), which can't be had here: plain.
package com.yandex.div.core;

public interface Div2ImageStubProvider {
    android.graphics.drawable.Drawable getImageStubDrawable(int color);
}
