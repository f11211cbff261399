// Stand-in for an internal of DivKit (Yandex), which can't be had here: does nothing.
package com.yandex.div.core.view2.divs.tabs;

public class DivTabsBinder {
    public static java.util.List b(java.util.List tabs) {
        return tabs;
    }
}
