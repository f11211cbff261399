/*
 * Stateless; each result follows the theme of the context passed in.
 */
package theme;

import android.content.Context;
import android.util.TypedValue;

/**
 * Colours of the current theme.
 */
public final class ThemeHelper {
    private ThemeHelper() {
    }

    /**
     * The theme's colorPrimary.
     */
    public static int getPrimaryColor(Context context) {
        TypedValue value = new TypedValue();
        // resolveRefs set to true follows references, so data holds the colour itself; an
        // unresolved attribute leaves data at 0.
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true);
        return value.data;
    }
}
