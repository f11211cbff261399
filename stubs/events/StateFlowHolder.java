// Stand-in for a media player internal (a library internal under a made-up name), which can't be had here.
package events;

public class StateFlowHolder {
    public interface ListenerCall {
        void invoke(Object listener);
    }
}
