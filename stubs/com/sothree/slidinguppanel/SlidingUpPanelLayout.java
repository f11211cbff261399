// Stand-in for com.sothree.slidinguppanel:library's SlidingUpPanelLayout, which is built on the old support library
// (android.support.*) and is not served here. The app only declares it in layouts and binds it as a view: a plain
// FrameLayout that lays its children (the content, then the panel) over each other.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SlidingUpPanelLayout extends FrameLayout {
    public SlidingUpPanelLayout(Context context) {
        super(context);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
