/*
 * Asks the system to show a URL with any app that handles ACTION_VIEW for it; on a device with no
 * such app the call has no effect.
 */
package links;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a web address in the browser.
 */
public final class LinkOpener {
    private LinkOpener() {
    }

    public static void open(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // No app on the device can show web pages.
        }
    }
}
