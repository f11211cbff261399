// Stand-in for DivKit's (Yandex) fixed-size tab pager, which can't be had here.
package com.yandex.div.internal.widget.tabs;

public class ViewPagerFixedSizeLayout {
    public interface HeightCalculator { }
    /**
     * No-op here; DivKit's pager is a View, where this schedules layout.
     */
    public void requestLayout() { }
}
