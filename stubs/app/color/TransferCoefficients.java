// Stand-in for an internal of the Media3 (ExoPlayer) library (renamed by the obfuscator), which can't be had here: plain.
package app.color;

public class TransferCoefficients {
    public double a, b, c, d, e, f, g;
}
