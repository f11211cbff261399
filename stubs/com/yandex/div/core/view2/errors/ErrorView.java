// Stand-in for an internal of DivKit (Yandex), which can't be had here: does nothing.
package com.yandex.div.core.view2.errors;

public class ErrorView {
    public static void a(ErrorView target, android.view.View view) { }
}
