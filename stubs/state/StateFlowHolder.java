// Stand-in for an internal of the Media3 (ExoPlayer) library (renamed by the obfuscator), which can't be had here: plain.
package state;

public class StateFlowHolder {
    public interface Callback {
        void invoke(Object listener);
    }

    public interface Listener {
        void invoke(Object listener);
    }
}
