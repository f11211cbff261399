/*
 * One class stands in for many small callbacks by implementing several single-method interfaces
 * over an untyped target plus a kind code. Each interface method casts the target to the type it
 * expects, so each instance must be used only through the interface its target matches. A
 * mismatched target fails with ClassCastException at call time, not at construction. Only invoke
 * reads kind; the other methods ignore it.
 */
package app.ads;

import app.colorspace.DoubleTransform;

import com.applovin.impl.h5_2;
import com.applovin.impl.s3_2;
import com.applovin.impl.s4_2;
import com.applovin.impl.u3_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory;

import events.EventHub;
import events.PlayerEvent;

import app.mapping.ResultMapper;

import java.util.concurrent.Callable;

import util.ListenerSet;

import transfer.CurveParameters;
import transfer.TransferFunctions;

import yads.ce2;
import yads.me2;
import yads.mf1;
import yads.q20;
import yads.wn0;
import yads.zn0;

public final class ObjectDispatcher implements HeightCalculatorFactory.GetTabCountFn, s4_2.b_2, ResultMapper, s3_2.b_2,
        DoubleTransform, ListenerSet.Event, Continuation, mf1 {
    public final int kind;
    public final Object target;

    public ObjectDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object a(Object obj) {
        // Casts both the stored target and the argument to Long, so either one being another type
        // throws.
        return u3_2.c((Long) this.target, (Long) obj);
    }

    @Override
    public Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b_2.E((com.applovin.impl.sdk.ad.b_2) this.target, (h5_2) obj);
    }

    @Override
    public double transform(double input) {
        return TransferFunctions.evaluate((CurveParameters) this.target, input);
    }

    @Override
    public void invoke(Object obj) {
        // Kind 5 delivers the stored PlayerEvent to the listener passed in, while kind 7 and every
        // other kind pass the target and the argument to static helpers.
        switch (this.kind) {
            case 5:
                ((EventHub.Listener) obj).onEvent((PlayerEvent) this.target);
                return;
            case 7:
                wn0.a((q20) this.target, (me2) obj);
                return;
            default:
                zn0.h((ce2) this.target, (me2) obj);
                return;
        }
    }

    @Override
    public Object then(Task task) throws Exception {
        // The incoming task is ignored; the result comes from calling the stored Callable, and any
        // exception it throws propagates to the caller.
        return (Task) ((Callable) this.target).call();
    }

    @Override
    public void a(boolean accepted, Object v1, Object v2) {
        // Forwards the flag and both values together with the stored Runnable.
        s4_2.c((Runnable) this.target, accepted, v1, v2);
    }
}
