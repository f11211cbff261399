/*
 * Clips everything the ImageView draws to a rounded rectangle covering the whole view, with a
 * corner radius of 10 in canvas pixels. clipPath is reused on every draw, so it is reset before
 * the new rectangle is added; without the reset, rectangles from earlier draws would pile up.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class roundedImageview extends ImageView {

    public final float cornerRadius = 10;
    public final Path clipPath = new Path();

    public roundedImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Define the rectangle with rounded corners
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(clipPath);

        super.onDraw(canvas);
    }
}
