// Stand-in for DivKit's (Yandex) tallest-card height calculator, which can't be had here.
package com.yandex.div.internal.widget.tabs;

import android.view.ViewGroup;

public class MaxCardHeightCalculator implements ViewPagerFixedSizeLayout.HeightCalculator {
    public MaxCardHeightCalculator(ViewGroup group, HeightCalculatorFactory.MeasureTabHeightFn measureTabHeightFn,
                                   HeightCalculatorFactory.GetTabCountFn getTabCountFn) {
    }
}
