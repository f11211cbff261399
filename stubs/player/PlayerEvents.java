// Stand-in for a media player internal (a library internal under a made-up name), which can't be had here.
package player;

public class PlayerEvents {
    public interface Listener {
        void onParametersChanged(Object parameters);
    }
}
