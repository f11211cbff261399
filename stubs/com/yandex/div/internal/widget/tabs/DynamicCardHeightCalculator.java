// Stand-in for a DivKit (Yandex) internal, which can't be had here: plain.
package com.yandex.div.internal.widget.tabs;

import android.view.ViewGroup;

public class DynamicCardHeightCalculator implements ViewPagerFixedSizeLayout.HeightCalculator {
    public DynamicCardHeightCalculator(ViewGroup tabsLayout, HeightCalculatorFactory.MeasureTabHeightFn measureTabHeightFn,
                                       HeightCalculatorFactory.GetTabCountFn getTabCountFn) { }
}
