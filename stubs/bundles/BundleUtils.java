// Stand-in for an AndroidX bundle helper (obfuscated name): a bundle of the given pairs; puts nothing.
package bundles;

import android.os.Bundle;
import common.Pair2;

public final class BundleUtils {
    /**
     * Every pair is dropped here, while AndroidX bundleOf stores each pair under its key.
     */
    public static Bundle fromPairs(Pair2[] pairs) {
        return new Bundle();
    }
}
