// Stand-in for an internal of the Media3 (ExoPlayer) library (renamed by the obfuscator), which can't be had here: plain.
package parsing;

public class DocumentParser {
    public enum AttributeKey {
        UNKNOWN;

        public static AttributeKey fromString(String name) { return UNKNOWN; }
    }
}
