// Stand-in for an internal of the Media3 (ExoPlayer) library (renamed by the obfuscator), which can't be had here: plain.
package codec;

public final class CodecSelector {
    public interface Scorer {
        int score(Object codec);
    }
}
