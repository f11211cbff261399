/*
 * A no-argument callback whose behaviour is picked by the kind code given at construction, applied
 * to one target object. The kinds cover filling a node's factory and product from a looked-up
 * local, returning the target unchanged, waking a frame-clock awaiter of a Compose recomposer,
 * logging an event and opening the ringtone-maker screen, checking whether a left track path is
 * set, and returning a fixed value. kind and target are final, so each instance always runs the
 * same branch, and a target of the wrong type for its kind fails with ClassCastException.
 */
package app.runtime;

import androidx.compose.runtime.Recomposer;
import app.compose.runtime.RecomposerFields;

import app.navigation.ActivityNavigator;
import app.playback.AnalyticsHelper;
import app.source.DispatcherProvider;
import app.sourceimpl.DefaultDispatcherProvider;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MainActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.RingtoneMakerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ActionThunk implements Function0 {
    public final int kind;
    public final Object target;

    public ActionThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Any kind outside 0 to 4 falls to the default branch.
        switch (this.kind) {
            case 0: {
                P.E_2 factoryLocal = FactoryLocals.factoryLocal;
                FactoryConsumerNode node = (FactoryConsumerNode) this.target;
                ValueFactory factory = (ValueFactory) z0.i_2.a(node, factoryLocal);
                // Both fields are written together on every call, so product is null whenever no
                // factory is found, and each call with a factory creates a fresh product.
                node.factory = factory;
                node.product = factory != null ? factory.create() : null;
                return Unit.INSTANCE;
            }
            case 1:
                return this.target;
            case 2: {
                RecomposerFields recomposer = (RecomposerFields) this.target;
                CancellableContinuation<Unit> awaiter;
                // The awaiter is taken and the state checked under the recomposer's lock, but it
                // is resumed only after the lock is released, so the resumed code does not run
                // while the lock is held.
                synchronized (recomposer.b) {
                    awaiter = recomposer.z();
                    // Recomposer.State orders ShutDown before ShuttingDown, so this throws for
                    // either state rather than leaving the awaiter waiting forever.
                    if (((Recomposer.State) recomposer.t.getValue()).compareTo(Recomposer.State.ShuttingDown) <= 0) {
                        throw Ad.q_2.a("Recomposer shutdown; frame clock awaiter will never resume", recomposer.d);
                    }
                }
                // When no awaiter is returned, nothing is resumed and the call still returns Unit.
                if (awaiter != null) {
                    Unit unit = Unit.INSTANCE;
                    ((CancellableContinuationImpl) awaiter).resumeWith(unit);
                }
                return Unit.INSTANCE;
            }
            case 3:
                AnalyticsHelper.trackEvent("ringtone_maker_opened");
                ActivityNavigator.start((MainActivity) this.target, RingtoneMakerActivity.class);
                return Unit.INSTANCE;
            case 4: {
                String string = ((NewMixerActivity) this.target).getLeftTrackPath();
                // Returns a Boolean: false for a null or empty path, true otherwise, so even a
                // path of a single space counts as set.
                return !(string == null || string.length() == 0);
            }
            default: {
                ((DefaultDispatcherProvider) (DispatcherProvider) this.target).dependency.getClass();
                Ne.c_2 defaultScheduler = Fe.a0_2.a;
                return Ne.b_2.d;
            }
        }
    }
}
