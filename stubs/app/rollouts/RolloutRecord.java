// Stand-in for an internal of Firebase (renamed by the obfuscator), which can't be had here: plain.
package app.rollouts;

public class RolloutRecord {
    public static final class Builder {
        public String parameterKey;
        public long templateVersion;
        public int setFlags;
        public RolloutVariantInfo variant;
        public String parameterValue;

        public RolloutRecord build() {
            // Drops every builder field; Firebase's record keeps them.
            return new RolloutRecord();
        }
    }
}
