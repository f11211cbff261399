/*
 * Draws a play or pause icon from two four-cornered shapes whose corners are blended between the
 * PLAY and PAUSE tables by progress. setPlay and setPause go through moveTo, which either sets
 * progress at once or animates it from its current value. Each change calls invalidateSelf, so
 * draw runs again and rebuilds the path.
 */
package drawable;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A play triangle that morphs into two pause bars and back. Each half of the triangle becomes one
 * bar, so both shapes share the same corner points.
 */
public final class PlayPauseDrawable extends Drawable {
    // Corners (x, y as fractions of the bounds) of the left and right halves: play, then pause.
    private static final float[] PLAY = {0.25f, 0.15f, 0.55f, 0.325f, 0.55f, 0.675f, 0.25f, 0.85f,
            0.55f, 0.325f, 0.85f, 0.5f, 0.85f, 0.5f, 0.55f, 0.675f};
    /**
     * Same corner order as PLAY, so the corner at each index slides straight to its pause
     * position.
     */
    private static final float[] PAUSE = {0.25f, 0.15f, 0.42f, 0.15f, 0.42f, 0.85f, 0.25f, 0.85f,
            0.58f, 0.15f, 0.75f, 0.15f, 0.75f, 0.85f, 0.58f, 0.85f};
    private static final long ANIMATION_MILLIS = 250;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /** 0 shows play, 1 shows pause. */
    public float progress;
    private ValueAnimator animator;

    public PlayPauseDrawable(Context context) {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setPlay(boolean animate) {
        moveTo(0f, animate);
    }

    public void setPause(boolean animate) {
        moveTo(1f, animate);
    }

    /**
     * Cancelling first leaves only one animator writing progress. Starting from the current value
     * lets a reversal midway carry on from where the shape is, for example from 0.4 back to 0.
     */
    private void moveTo(float target, boolean animate) {
        if (animator != null) {
            animator.cancel();
        }
        if (!animate) {
            progress = target;
            invalidateSelf();
            return;
        }
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(ANIMATION_MILLIS);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidateSelf();
        });
        animator.start();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        path.reset();
        // The index steps over x, y pairs; a remainder of 0 modulo 8 starts a shape and 6 closes
        // it after its fourth corner. Example at progress 0.5: the left half's second corner has x
        // = 0.55 + (0.42 - 0.55) * 0.5 = 0.485.
        for (int i = 0; i < PLAY.length; i += 2) {
            float x = b.left + b.width() * (PLAY[i] + (PAUSE[i] - PLAY[i]) * progress);
            // The 0.7 factor keeps the shape in the top 70% of the height, leaving room for the
            // text baseline at 95%.
            float y = b.top + b.height() * 0.7f * (PLAY[i + 1] + (PAUSE[i + 1] - PLAY[i + 1]) * progress);
            if (i % 8 == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            if (i % 8 == 6) {
                path.close();
            }
        }
        // Placeholder colours and word under the shape: play green, pause orange.
        int alpha = paint.getAlpha();
        // setColor replaces the alpha as well, so the value saved above is put back next, keeping
        // what setAlpha set.
        paint.setColor(progress < 0.5f ? 0xFF66BB6A : 0xFFFFA726);
        paint.setAlpha(alpha);
        canvas.drawPath(path, paint);
        paint.setTextSize(b.height() * 0.24f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(progress < 0.5f ? "PLAY" : "PAUSE", b.exactCenterX(), b.top + b.height() * 0.95f, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
