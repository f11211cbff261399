/*
 * Runnable that applies a stored int to a target chosen by kind. Kind 0 sets it as a View's
 * visibility, kind 1 delivers it to a CallbackHost.Callback, and any other kind calls a(argument)
 * on the target.
 */
package app.playback;

import android.view.View;

import app.callbacks.CallbackHost;

import yads.wk;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;
    public final int argument;

    /**
     * The parameter order differs from the field order. A target whose type does not match kind
     * fails with ClassCastException in run().
     */
    public DeferredAction(int argument, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((View) target).setVisibility(argument);
                break;
            case 1:
                ((CallbackHost.Callback) target).deliver(argument);
                break;
            default:
                ((wk) target).a(argument);
                break;
        }
    }
}
