// Stand-in for an internal of the Media3 (ExoPlayer) library (renamed by the obfuscator), which can't be had here: plain.
package transfer;

public class TransferCurve {
    public app.colorspace.DoubleTransform function;
    public double min;
    public double max;
}
