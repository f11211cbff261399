// Stand-in for an internal of the Media3 (ExoPlayer) library (renamed by the obfuscator), which can't be had here: plain.
package bitmap;

public final class BitmapUtil {
    public static android.graphics.Bitmap decode(int length, byte[] data) throws java.io.IOException {
        return android.graphics.BitmapFactory.decodeByteArray(data, 0, length);
    }
}
