/*
 * Colour arithmetic in HSV: shadeColor scales only the value channel and keeps alpha, so V 1.0
 * becomes 0.9 and black stays black.
 */
package util;

import android.graphics.Color;

public final class ColorUtil {
    private ColorUtil() {
    }

    /**
     * The same hue at 90% brightness.
     */
    public static int shadeColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.9f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
