// Stand-in for the image loading library's request manager (renamed Glide RequestManager): requestFor(Uri.class)
// starts a request for an image given by a Uri.
package image;

import android.content.Context;

public final class ImageRequestManager {
    public final Context context;

    public ImageRequestManager(Context context) {
        this.context = context;
    }

    public ImageRequest requestFor(Class<?> modelClass) {
        return new ImageRequest(context);
    }
}
