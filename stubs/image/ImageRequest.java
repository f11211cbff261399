// Stand-in for the image loading library's request builder (renamed Glide DrawableTypeRequest): into() shows the
// placeholder, then the image the Uri's content decodes to, if any.
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.InputStream;

public final class ImageRequest {
    public final Context context;
    public int placeholder;
    private Uri uri;

    public ImageRequest(Context context) {
        this.context = context;
    }

    public void load(Uri uri) {
        this.uri = uri;
    }

    public void into(ImageView view) {
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        // Decodes here on the calling thread at full size, unlike Glide, which loads off the main
        // thread.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            }
        } catch (Exception | OutOfMemoryError e) {
            // no image at this uri: the placeholder stays
        }
    }
}
