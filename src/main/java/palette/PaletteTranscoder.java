/*
 * Glide integration: register adds this transcoder to a Glide registry, so loads of PaletteBitmap
 * decode a Bitmap and then compute its Palette before the result is delivered.
 */
package palette;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/** Turns a loaded artwork into a PaletteBitmap, for requests made as(PaletteBitmap.class). */
public final class PaletteTranscoder implements ResourceTranscoder<Bitmap, PaletteBitmap> {
    /**
     * The last Glide instance it registered on; it is compared by identity, so a new Glide
     * instance gets its own registration.
     */
    private static Glide registeredOn;

    /** Registers a transcoder once per Glide instance. */
    public static void register(Glide glide) {
        synchronized (PaletteTranscoder.class) {
            if (registeredOn != glide) {
                glide.getRegistry().register(Bitmap.class, PaletteBitmap.class, new PaletteTranscoder());
                registeredOn = glide;
            }
        }
    }

    @Override
    public Resource<PaletteBitmap> transcode(Resource<Bitmap> toTranscode, Options options) {
        Bitmap bitmap = toTranscode.get();
        // generate runs synchronously, so palette work adds to each load's decode time.
        return new SimpleResource<>(new PaletteBitmap(bitmap, Palette.from(bitmap).generate()));
    }
}
