/*
 * A draw callback that paints a brush in one of three ways depending on its stored flag and sizes.
 * When simple is set, it paints the whole stored size. Otherwise a width below threshold is
 * painted at full size after the canvas is adjusted to a rectangle inset from every edge of the
 * draw area, then the canvas and size are put back. A width at or above threshold paints a size
 * scaled by threshold using the source offset, source size and style.
 */
package app.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConditionalDrawer implements Function1 {
    public final boolean simple;
    public final i0.Z_2 brush;
    public final long size;
    public final float threshold;
    public final float inset;
    public final long srcOffset;
    public final long srcSize;
    public final k0.g_2 style;

    public ConditionalDrawer(boolean simple, i0.Z_2 brush, long size, float threshold, float inset, long srcOffset, long srcSize, k0.g_2 style) {
        this.simple = simple;
        this.brush = brush;
        this.size = size;
        this.threshold = threshold;
        this.inset = inset;
        this.srcOffset = srcOffset;
        this.srcSize = srcSize;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj) {
        k0.b_2 contentDrawScope = (k0.b_2) obj;
        contentDrawScope.d1();
        if (this.simple) {
            k0.d_2.P(contentDrawScope, this.brush, 0L, 0L, this.size, null, 246);
        } else {
            // size packs two floats and its high 32 bits hold the width compared here; a width of
            // 40f with threshold 48f takes this inset branch.
            if (Float.intBitsToFloat((int) (this.size >> 32)) < this.threshold) {
                float inset = this.inset;
                // The far edges are the draw area's width and height less the inset, so an inset
                // of 4 on a 100 by 50 area gives a rectangle from 4,4 to 96,46.
                float width = Float.intBitsToFloat((int) (contentDrawScope.u() >> 32)) - inset;
                float height = Float.intBitsToFloat((int) (contentDrawScope.u() & 4294967295L)) - inset;
                k0.a_2$b drawContext = contentDrawScope.S0();
                long previousSize = drawContext.e();
                drawContext.a().i();
                try {
                    drawContext.a.b(inset, inset, width, height, 0);
                    k0.d_2.P(contentDrawScope, this.brush, 0L, 0L, this.size, null, 246);
                } finally {
                    drawContext.a().e();
                    drawContext.j(previousSize);
                }
            } else {
                // Sizes at or above threshold are rescaled by threshold before being drawn with
                // the source rectangle and style.
                long scaledSize = AlphaUtils.scale(this.size, this.threshold);
                k0.d_2.P(contentDrawScope, this.brush, this.srcOffset, this.srcSize, scaledSize, this.style, 208);
            }
        }
        return Unit.INSTANCE;
    }
}
