/*
 * A no-argument callback whose kind selects a result from its target: run an optional dismiss
 * callback and report true, read a value from the target, find a text view on a splash screen, run
 * a callback and return a fixed delay, or return the target cast.
 */
package app.runtime;

import android.widget.TextView;

import app.callbacks.Callback;

import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueThunk implements Function0 {
    public final int kind;
    public final Object target;

    public ValueThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Listeners listeners = (Listeners) this.target;
                Function0<Unit> action = listeners.onDismiss;
                if (action != null) {
                    action.invoke();
                }
                // True is returned even when no dismiss callback is set.
                return Boolean.TRUE;
            }
            case 1:
                return ((I.K_2) this.target).q.b();
            case 2:
                return (TextView) ((PHSplashActivity) this.target).findViewById(2131362992);
            case 3: {
                ((Callback) this.target).invoke();
                // five minutes in milliseconds
                long delayMillis = 5L * 60000L;
                // The delay is boxed as a Long: 5 × 60000 = 300000 ms.
                return Long.valueOf(delayMillis);
            }
            default:
                return (U0.k) this.target;
        }
    }
}
