// Stand-in for an internal of the Media3 (ExoPlayer) library (renamed by the obfuscator), which can't be had here: plain.
package app.player;

public final class PlayerEvents {
    public interface Listener {
        default void onPlaybackUpdate(app.update.PlaybackUpdate update) { }

        default void onIsLoadingChanged(boolean loading) { }

        default void onCues(java.util.List cues) { }
    }
}
