/*
 * Static sizing helper; screenWidth and screenHeight must be set before scaleView, since at their
 * default of 0 every view gets size 0.
 */
package ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes views drawn for a 1080 by 1920 design to the screen. With keepAspect both sides follow the
 * screen width, so the view keeps its design proportions; without it the height follows the
 * screen height.
 */
public final class LayoutScaler {
    public static int screenWidth;
    public static int screenHeight;

    public static void scaleView(View view, int designWidth, int designHeight, boolean keepAspect) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = screenWidth * designWidth / 1080;
        // Multiplies before dividing to keep integer precision. Example: screen 720x1600 and
        // design 540x960 give width 360, and height 640 with keepAspect or 800 without.
        params.height = keepAspect ? screenWidth * designHeight / 1080 : screenHeight * designHeight / 1920;
        view.setLayoutParams(params);
    }
}
