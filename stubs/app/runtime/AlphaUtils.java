// Stand-in for a Jetpack Compose internal (renamed by the obfuscator), which can't be had here: scales a packed size (width in the high 32 bits, height in the low, as float bits).
package app.runtime;

public final class AlphaUtils {
    public static long scale(long size, float factor) {
        float width = Float.intBitsToFloat((int) (size >> 32)) * factor;
        float height = Float.intBitsToFloat((int) size) * factor;
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}
