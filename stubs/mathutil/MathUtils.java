// Stand-in for an internal of the Media3 (ExoPlayer) library (renamed by the obfuscator), which can't be had here: plain.
package mathutil;

public final class MathUtils {
    public static double clamp(double value, double min, double max) { return Math.max(min, Math.min(max, value)); }
}
