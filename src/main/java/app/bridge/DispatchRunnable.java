/*
 * A single Runnable type that carries a kind code, a target and an argument. Its run picks one of
 * thirteen actions by kind, casting target and argument to the types that action needs. Kinds 0
 * through 11 are matched explicitly, and any other value falls to the default branch. Callers must
 * pair each kind with objects of the matching types, or run fails with ClassCastException.
 */
package app.bridge;

import android.app.Activity;
import android.webkit.WebView;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.b3_2;
import com.applovin.impl.g8_2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.n2_2;
import com.applovin.impl.o8_2;
import com.applovin.impl.u0_2;
import com.applovin.sdk.AppLovinAd;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.activity.BackNavigationDispatcher;
import app.activity.HostActivity;
import app.concurrent.SerialExecution;
import app.events.Event;
import app.events.EventListener;

import yads.at1;
import yads.eo2;
import yads.g9;
import yads.jm;
import yads.l4_2;
import yads.so;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) argument;
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
                firebaseMessaging.getClass();
                // Any Exception from a() goes to setException, so the task is completed on both
                // paths.
                try {
                    taskCompletionSource.setResult(firebaseMessaging.a());
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
                return;
            case 1:
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) target, (n2_2) argument);
                return;
            case 2:
                com.applovin.impl.adview.a_2.p((com.applovin.impl.adview.a_2) target, (AppLovinAd) argument);
                return;
            case 3:
                WeakReference weakReference = (WeakReference) argument;
                g8_2.a((g8_2) target, weakReference);
                return;
            case 4:
                MaxAdViewImpl.l((MaxAdViewImpl) target, (b3_2) argument);
                return;
            case 5:
                o8_2.e((WebView) target, (String) argument);
                return;
            case 6:
                u0_2.g((u0_2) target, (Activity) argument);
                return;
            case 7:
                ((HostActivity) target).addObserverForBackInvoker((BackNavigationDispatcher) argument);
                return;
            case 8:
                Runnable runnable = (Runnable) argument;
                SerialExecution.Queue queue = (SerialExecution.Queue) target;
                queue.getClass();
                // The finally block calls runNext even when the runnable throws, so one failing
                // task does not stall the queue. The exception still propagates out of run.
                try {
                    runnable.run();
                    return;
                } finally {
                    queue.runNext();
                }
            case 9:
                ((EventListener) ((Map.Entry) target).getKey()).onEvent((Event) argument);
                return;
            case 10:
                at1.a((at1) target, (eo2) argument);
                return;
            case 11:
                jm.a((jm) target, (l4_2) argument);
                return;
            default:
                so.a((so) target, (g9) argument);
                return;

        }

    }
}
