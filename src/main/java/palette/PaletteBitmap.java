/*
 * Immutable pair produced by PaletteTranscoder, so one load delivers the artwork and its colours
 * together.
 */
package palette;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

/** A loaded artwork with the colours picked from it. */
public final class PaletteBitmap {
    public final Bitmap bitmap;
    public final Palette palette;

    public PaletteBitmap(Bitmap bitmap, Palette palette) {
        this.bitmap = bitmap;
        this.palette = palette;
    }
}
