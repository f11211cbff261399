// Stand-in for AndroidX core's FontsContractCompat results under an obfuscated name: the fields the font loader reads.
package font.loader;

import java.util.List;

public final class FontCatalog {
    public static final class FontQueryResult {
        public int type;
        public List builder;
    }

    public static final class FontInfo {
        public int resultCode;
    }
}
