// Stand-in for DivKit's (Yandex) tab height-calculator factory, which can't be had here.
package com.yandex.div.internal.widget.tabs;

import android.view.ViewGroup;

public interface HeightCalculatorFactory {
    ViewPagerFixedSizeLayout.HeightCalculator getCardHeightCalculator(ViewGroup group, MeasureTabHeightFn measureTabHeightFn,
                                                                      GetTabCountFn getTabCountFn);

    interface MeasureTabHeightFn { }

    interface GetTabCountFn { }
}
