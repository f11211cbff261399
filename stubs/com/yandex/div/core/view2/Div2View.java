// Stand-in for DivKit's (Yandex) Div2View, which can't be had here.
package com.yandex.div.core.view2;

public class Div2View {
    public static void a(Div2View view) {}
}
