/*
 * Reports whether the given resources' current configuration lays text out right-to-left, which
 * needs API 17 for layout direction.
 */
package app.layout;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.view.View;

public final class RtlUtils {

    @TargetApi(17)
    public static boolean isRtl(Resources res) {
        return res.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
