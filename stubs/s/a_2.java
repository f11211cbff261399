// Stand-in for a Media3/ExoPlayer internal (obfuscated name), which can't be had here: a one-argument function.
package s;

public interface a_2 {
    Object apply(Object input);
}
