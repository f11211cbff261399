/*
 * Keeps the colour's RGB and scales its alpha by 0.4, rounded, so opaque 255 becomes 102. The
 * disabled entry comes first because the first matching state wins, and the empty set matches
 * every other state.
 */
package app.theme;

import android.content.Context;
import android.content.res.ColorStateList;

public final class ThemeColors {
    /**
     * Button text colours: the colour itself, at 40% opacity while disabled.
     */
    public static ColorStateList stateListOf(Context context, int color) {
        int disabled = (color & 0x00FFFFFF) | (Math.round(0.4f * (color >>> 24)) << 24);
        return new ColorStateList(
                new int[][]{new int[]{-android.R.attr.state_enabled}, new int[0]},
                new int[]{disabled, color});
    }
}
