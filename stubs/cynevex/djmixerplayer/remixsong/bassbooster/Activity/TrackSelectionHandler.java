// Stand-in for a library internal (renamed by the obfuscator), which can't be had here: plain.
package cynevex.djmixerplayer.remixsong.bassbooster.Activity;

public interface TrackSelectionHandler {
    void select(String id);

    final class TrackSelection {
        public String id;
    }
}
