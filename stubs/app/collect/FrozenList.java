// Stand-in for an internal of the Media3 (ExoPlayer) library (renamed by the obfuscator), which can't be had here: plain.
package app.collect;

public class FrozenList {
    public static final Cursor DEFAULT_CURSOR = new Cursor();

    public static class Cursor { }
}
