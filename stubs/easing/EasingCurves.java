// Stand-in for an easing curve table (a library internal under a made-up name), which can't be had here.
package easing;

public class EasingCurves {
    public static float[] samples = new float[0];
    public static Object curve;

    public static double evaluate(Object curve, double v) {
        return v;
    }
}
