// Stand-in for an internal of the Media3 (ExoPlayer) library (renamed by the obfuscator), which can't be had here: plain.
package decoder;

public class ImageDecoderException extends Exception {
    public ImageDecoderException(String message, Throwable cause) {
        super(message, cause);
    }

    public ImageDecoderException(Throwable cause) {
        super(cause);
    }
}
