// Stand-in for another library's internal (renamed by the obfuscator into a made-up package), which can't be had here: plain.
package app.transition;

public class SceneTransition {
    public interface ListenerCall {
        void dispatchTransitionPause(Listener listener, SceneTransition transition, boolean flag);
    }

    public interface Listener {
        void onTransitionPause(SceneTransition transition);
    }
}
