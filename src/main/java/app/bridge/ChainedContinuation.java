/*
 * Holds one target object and a kind code, and implements several callback interfaces, so one
 * instance can serve as a container factory, a mapper, a color transfer, a listener dispatch or a
 * task continuation. Each method casts target to the type it needs and forwards to it, so a
 * wrongly typed target fails with ClassCastException only when that method runs.
 */
package app.bridge;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.util.List;

import org.json.JSONArray;

import app.color.TransferCoefficients;
import app.color.TransferFunction;
import app.component.Container;
import app.component.FactoryKey;
import app.component.InstanceFactory;
import app.listeners.ListenerRegistry;
import app.mapping.ResultMapper;
import app.playback.PlaybackInfo;
import app.player.PlayerEvents;

import yads.ce2;
import yads.me2;
import yads.mf1;
import yads.wn0;
import yads.zn0;

public final class ChainedContinuation implements InstanceFactory, ResultMapper, TransferFunction, ListenerRegistry.Dispatch, Continuation, mf1 {
    public final int kind;
    public final Object target;

    public ChainedContinuation(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object create(Container container) {
        return FirebaseMessagingRegistrar.a((FactoryKey)this.target,container);
    }

    @Override
    public Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b_2.B((com.applovin.impl.sdk.ad.b_2) this.target,(JSONArray)obj);
    }

    @Override
    public double evaluate(double y) {
        TransferCoefficients params = (TransferCoefficients) this.target;
        // Piecewise curve: at or above e*d it returns (y^(1/a) - c)/b, and below that the line
        // y/d. With a=2, b=1, c=0, d=1 and e=0.5, y=0.81 gives 0.9 and y=0.25 gives 0.25. With f
        // and g zero, this undoes WrappedCallback.evaluate.
        if (y >= params.e * params.d) {
            return (Math.pow(y, 1.0 / params.a) - params.c) / params.b;
        }
        return y / params.d;
    }

    @Override
    public void invoke(Object obj) {
        // kind is read only here: 3 reports the loading flag, 5 treats target as a List, and any
        // other value treats it as a ce2.
        switch (kind) {
            case 3:
                PlayerEvents.Listener listener = (PlayerEvents.Listener) obj;
                PlaybackInfo player = (PlaybackInfo) this.target;
                // getClass throws NullPointerException for a null listener before any callback is
                // made.
                listener.getClass();
                listener.onIsLoadingChanged(player.loading);
                return;
            case 5:
                wn0.a((List) this.target, (me2) obj);
                return;
            default:
                zn0.i((ce2) this.target, (me2) obj);
                return;
        }
    }

    /**
     * The completed task is ignored, and the Runnable target runs on the calling thread. Its
     * exceptions propagate; otherwise a task already completed with null is returned.
     */
    @Override
    public Object then(Task task) {
        ((Runnable) this.target).run();
        return Tasks.forResult(null);
    }
}
