/*
 * Static wrappers that resolve a colour resource and look up a system service through
 * ContextCompat. They are shared by callers that only hold a Context.
 */
package app.colors;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colour resources resolved against a context's theme, and system services, through ContextCompat.
 */
public final class ContextColors {
    private ContextColors() {
    }

    public static int getColor(Context context, int colorRes) {
        // ContextCompat resolves the colour against the context's theme.
        return ContextCompat.getColor(context, colorRes);
    }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        // Returns null when the class is not a system service on this device.
        return ContextCompat.getSystemService(context, serviceClass);
    }
}
