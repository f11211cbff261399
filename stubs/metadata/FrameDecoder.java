// Stand-in for an internal of the Media3 (ExoPlayer) library (renamed by the obfuscator), which can't be had here: plain.
package metadata;

public final class FrameDecoder {
    public interface FramePredicate {
        boolean matches(int format, int s1, int s2, int s3, int s4);
    }
}
