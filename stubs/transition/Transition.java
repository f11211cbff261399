// Stand-in for another library's internal (renamed by the obfuscator into a made-up package), which can't be had here: plain.
package transition;

public class Transition {
    public interface ListenerNotifier {
        void dispatch(TransitionListener listener, Transition transition, boolean flag);
    }

    public interface TransitionListener {
        void onTransitionCancel(Transition transition);
    }
}
