// Stand-in for the image loading library (Glide's entry point, renamed): instance.get(activity) gives the request
// manager of an activity.
package imagemanager;

import android.app.Activity;

import image.ImageRequestManager;

public final class ImageManagers {
    public static final ImageManagers instance = new ImageManagers();

    public ImageRequestManager get(Activity activity) {
        // Unlike Glide, returns a new manager on every call instead of one kept per activity.
        return new ImageRequestManager(activity);
    }
}
