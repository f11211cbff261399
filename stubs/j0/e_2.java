// Stand-in for an internal of the Media3 (ExoPlayer) library (renamed by the obfuscator), which can't be had here: plain.
package j0;

public final class e_2 {
    public static Object a;

    public static double b(p_2 target, double value) { return value; }
}
