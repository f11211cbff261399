// Stand-in for an internal of the Media3 (ExoPlayer) library (renamed by the obfuscator), which can't be had here: plain.
package transfer;

public class TransferFunctions {
    public static double evaluate(CurveParameters parameters, double input) { return input; }
}
