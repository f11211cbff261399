// Stand-in for a media player's listener set (an internal under a made-up name), which can't be had here.
package util;

public final class ListenerSet {
    public interface Event {
        void invoke(Object listener);
    }
}
