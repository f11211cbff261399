// Stand-in for an internal of the Media3 (ExoPlayer) library (renamed by the obfuscator), which can't be had here: plain.
package app.color;

public final class ColorTransfers {
    public static double transfer(TransferCoefficients coefficients, double value) { return value; }
}
