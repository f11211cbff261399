// Stand-in for an internal of the Media3 (ExoPlayer) library (renamed by the obfuscator), which can't be had here: plain.
package f2;

public final class w_2 {
    public interface b_2 {
        void y(Object value);

        void onVideoSizeChanged(H_2 size);
    }
}
