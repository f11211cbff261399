// Stand-in for a library internal that the obfuscator placed under the app's package (nothing of the app implements or builds it): plain.
package cynevex.djmixerplayer.remixsong.bassbooster.Activity;

public interface TrackSelectionHandler {
    void select(String id);

    final class TrackSelection {
        public String id;
    }
}
