// Stand-in for DivKit's (Yandex) SVG image loader, which can't be had here: has nothing to cancel.
package com.yandex.div.svg;

public class SvgDivImageLoader {
    public static void c() {}
}
