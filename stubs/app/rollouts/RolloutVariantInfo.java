// Stand-in for an internal of Firebase (renamed by the obfuscator), which can't be had here: plain.
package app.rollouts;

public class RolloutVariantInfo {
    public final String rolloutId;
    public final String variantId;

    public RolloutVariantInfo(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }
}
