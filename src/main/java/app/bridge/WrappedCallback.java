/*
 * Wraps one target object and implements several callback interfaces, most of which cast target to
 * their own type and forward. The exceptions are evaluate, which computes a curve from
 * coefficients, and onSuccess, which handles a cloud message and chains a further request.
 */
package app.bridge;

import com.applovin.impl.h5_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.u0_2;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;

import app.color.TransferCoefficients;
import app.color.TransferFunction;
import app.listeners.ListenerRegistry;
import app.mapping.ResultMapper;
import app.player.PlayerEvents;

import yads.bw0;
import yads.qp;

public final class WrappedCallback implements OnSuccessListener, ResultMapper, u0_2.c_2, TransferFunction, ListenerRegistry.Dispatch, qp {
    public final Object target;

    public WrappedCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public long a(long j) {
        return ((bw0)(this.target)).a(j);
    }

    @Override
    public Object apply(Object obj) {
        return AppLovinNativeAdImpl.c((AppLovinNativeAdImpl) this.target,(h5_2)obj);
    }

    @Override
    public double evaluate(double x) {
        TransferCoefficients params = (TransferCoefficients) this.target;
        double b = params.b;
        double result;
        // At or above e the curve is (b*x + c)^a + f, and below it the line d*x + g. With a=2,
        // b=1, c=0, d=1, e=0.5 and f=g=0, x=0.9 gives 0.81 and x=0.25 gives 0.25.
        if (x >= params.e) {
            result = Math.pow(b * x + params.c, params.a) + params.f;
        } else {
            double scaled = params.d * x;
            result = params.g + scaled;
        }
        return result;
    }

    @Override
    public void invoke(Object obj) {
        ((PlayerEvents.Listener)(obj)).onCues((List)this.target);
    }

    @Override
    public void onSuccess(Object obj) {
        CloudMessage cloudMessage = (CloudMessage) obj;
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        firebaseMessaging.getClass();
        // A null message is skipped. Otherwise the intent is recorded and proxied notification
        // data is requested, with a new WrappedCallback for the same FirebaseMessaging registered
        // on executor g, so the result re-enters this method.
        if (cloudMessage != null) {
            NotificationEvents.record(cloudMessage.getIntent());
            Task proxiedNotificationData = firebaseMessaging.d.c.getProxiedNotificationData();
            proxiedNotificationData.addOnSuccessListener(
                    firebaseMessaging.g, new WrappedCallback(firebaseMessaging));
        }
    }

    @Override
    public void a(u0_2.b_2 event) {
        u0_2.f((u0_2)this.target, event);
    }
}
