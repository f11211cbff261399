// Stand-in for an internal of the Media3 (ExoPlayer) library (renamed by the obfuscator), which can't be had here: plain.
package colors;

public class TransferCurves {
    public static TransferCurves primaryCurve;
    public static TransferCurves secondaryCurve;

    public static double compute(TransferCurves curve, double value) { return value; }

    public static double computeExtended(TransferCurves curve, double value) { return value; }

    public static double computeReverse(TransferCurves curve, double value) { return value; }
}
