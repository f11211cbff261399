// Stand-in for Android-ObservableScrollView's ObservableScrollView (com.github.ksoichiro, not served here): a ScrollView that tells its scroll position.
package com.github.ksoichiro.android.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Unlike the library's view, this sends no scroll callbacks.
 */
public class ObservableScrollView extends ScrollView {
    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentScrollY() {
        return getScrollY();
    }
}
