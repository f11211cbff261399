// Stand-in for an internal of DivKit (Yandex), which can't be had here: does nothing.
package com.yandex.div.core.view2.divs.widgets;

public class DivPagerView {
    public interface OnItemsUpdatedCallback {
        void b();
    }
}
