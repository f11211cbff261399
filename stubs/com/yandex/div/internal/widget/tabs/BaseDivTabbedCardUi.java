// Stand-in for an internal of DivKit (Yandex), which can't be had here: does nothing.
package com.yandex.div.internal.widget.tabs;

public class BaseDivTabbedCardUi {
    public interface Input {
        java.util.List getTabs();
    }
}
