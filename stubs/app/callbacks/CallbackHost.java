// Stand-in for a renamed internal of an outside library (a callback handed an int), which can't be had here.
package app.callbacks;

public final class CallbackHost {
    public interface Callback {
        void deliver(int value);
    }
}
