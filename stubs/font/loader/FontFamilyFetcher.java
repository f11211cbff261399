// Stand-in for AndroidX core's FontProvider under an obfuscated name: the host has no downloadable-font provider.
package font.loader;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

public final class FontFamilyFetcher {
    public static FontCatalog.FontQueryResult dispatchQuery(Context context, List<FontRequest> requests)
            throws PackageManager.NameNotFoundException {
        throw new PackageManager.NameNotFoundException("No package found for authority");
    }
}
