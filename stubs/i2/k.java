// Stand-in for a Media3/ExoPlayer internal (obfuscated name), which can't be had here: a listener set and its event.
package i2;

public final class k {
    public interface a_2 {
        void invoke(Object listener);
    }
}
