// Stand-in for an internal of the Media3 (ExoPlayer) library (renamed by the obfuscator), which can't be had here: plain.
package app.subtitle;

public final class SubtitleDecoding {
    public static final class Factory {
        public static final Factory DEFAULT = new Factory();
    }
}
