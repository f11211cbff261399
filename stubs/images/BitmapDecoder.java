// Stand-in for an internal of the Media3 (ExoPlayer) library (renamed by the obfuscator), which can't be had here: plain.
package images;

public interface BitmapDecoder {
    android.graphics.Bitmap decode(int length, byte[] data) throws decoder.ImageDecoderException;
}
