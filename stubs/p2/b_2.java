// Stand-in for Media3/ExoPlayer's analytics listener (obfuscated name), which can't be had here, with its event time.
package p2;

public interface b_2 {
    final class a_2 {}
}
