// Stand-in for an internal of the Media3 (ExoPlayer) library (renamed by the obfuscator), which can't be had here: plain.
package rendering;

public class Renderer {
    public interface FormatFilter {
        boolean matches(int format, int sampleRate, int channelCount, int minBufferSize, int outputEncoding);
    }
}
