// Stand-in for AndroidX core's TypefaceCompat implementation under an obfuscated name: makes no typeface (null).
package graphics;

import android.content.Context;
import android.graphics.Typeface;

import java.util.List;

import font.loader.FontCatalog;

public class TypefaceFactoryImpl {
    public Typeface createFromFontInfoWithFallback(Context context, List fonts, int style) {
        return null;
    }

    public Typeface createFromFontInfo(Context context, FontCatalog.FontInfo[] fonts, int style) {
        return null;
    }
}
