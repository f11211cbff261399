/*
 * A draw callback that paints the stored brush at a fixed top-left and size with the stored style
 * each time it is invoked on a content draw scope. topLeft and size are packed longs passed
 * through unchanged.
 */
package app.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawRunnable implements Function1 {

    public final i0.Z_2 brush;
    public final long topLeft;
    public final long size;
    public final B6.f_2 style;

    public DrawRunnable(i0.Z_2 brush, long topLeft, long size, B6.f_2 style) {
        this.brush = brush;
        this.topLeft = topLeft;
        this.size = size;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj) {
        k0.b_2 contentDrawScope = (k0.b_2) obj;
        contentDrawScope.d1();
        k0.d_2.w0(contentDrawScope, this.brush, this.topLeft, this.size, 0.0f, this.style, 104);
        return Unit.INSTANCE;
    }
}
