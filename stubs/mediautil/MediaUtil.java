// Stand-in for an internal of the Media3 (ExoPlayer) library (renamed by the obfuscator), which can't be had here: plain.
package mediautil;

public final class MediaUtil {
    public static long constrainValue(long value, long min, long max) { return Math.max(min, Math.min(max, value)); }
}
