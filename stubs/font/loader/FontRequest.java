// Stand-in for AndroidX core's FontRequest under an obfuscated name: the family the font loader names.
package font.loader;

public final class FontRequest {
    public String family;
}
