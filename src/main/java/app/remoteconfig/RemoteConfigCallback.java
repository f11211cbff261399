/*
 * One adapter object serves many callback interfaces. Each method casts the stored target to the
 * type its interface needs and hands the work to it. Only invoke reads kind; every other method
 * ignores it. The then method finishes a remote-config activation. It resets the config cache and
 * its file, pushes experiments to ExperimentsUpdater, and sends a rollouts snapshot to each
 * subscriber.
 */
package app.remoteconfig;

import app.dialog.LoadingDialog;

import messaging.IntentCompleter;

import U7.f_2;

import configcache.ConfigCache;
import configcache.ConfigStorage;

import rollouts.RolloutsPublisher;
import rollouts.SubscriberNotifyTask;

import rolloutsstate.RolloutsListener;
import rolloutsstate.RolloutsSnapshot;

import configsync.RolloutsException;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.core.view2.divs.widgets.DivPagerView;
import com.yandex.div.internal.widget.indicator.PagerIndicatorView;
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;

import abt.AbtUpdateException;
import abt.ExperimentsUpdater;

import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.tageditor_guli.AbsTagEditorActivity;

import player.PlayerEvents;

import util.ListenerSet;

import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.J5_2;

import components.DependencyContainer;
import components.InstanceFactory;

import java.util.Iterator;
import java.util.List;

import playback.PlaybackSnapshot;

import org.json.JSONArray;
import org.json.JSONException;

import yads.ce2;
import yads.me2;
import yads.mf1;
import yads.zn0;

/**
 * Shared callback for several listener interfaces; the wrapped target decides what each one does,
 * and kind selects the branch taken in invoke.
 */
public final class RemoteConfigCallback implements DivPagerView.OnItemsUpdatedCallback, LoadingDialog.OnOptionSelectedListener, OnCompleteListener, Continuation, ActivationBarrierCallback, InstanceFactory, ListenerSet.Event, BaseDivTabbedCardUi.Input, mf1 {
    /**
     * Read only by invoke, where 6 picks the player-parameters branch and every other value picks
     * the default branch.
     */
    public final int kind;
    /**
     * Cast to a different type in each method, so a target of the wrong type throws
     * ClassCastException.
     */
    public final Object target;

    public RemoteConfigCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // app.dialog.LoadingDialog.OnOptionSelectedListener
    public final void onOptionSelected(LoadingDialog loadingDialog, int option) {
        AbsTagEditorActivity absTagEditorActivity = (AbsTagEditorActivity) this.target;
        absTagEditorActivity.getClass();
        // Option 0 downloads a cover, 1 picks an image, 2 searches the web, and 3 removes the
        // cover. Any other value does nothing.
        if (option == 0) {
            absTagEditorActivity.downloadCover();
        } else if (option != 1) {
            if (option != 2) {
                if (option != 3) {
                    return;
                }
                absTagEditorActivity.removeCover();
                return;
            }
            absTagEditorActivity.searchCoverOnWeb();
        } else {
            // Asks for any image through a chooser. The result returns to the activity under
            // REQUEST_PICK_IMAGE.
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            absTagEditorActivity.startActivityForResult(Intent.createChooser(intent, absTagEditorActivity.getString(2131952266)), AbsTagEditorActivity.REQUEST_PICK_IMAGE);
        }
    }

    public final void b() {
        PagerIndicatorView.a((PagerIndicatorView) this.target);
    }

    @Override // components.InstanceFactory
    public final Object provideValue(DependencyContainer dependencyContainer) {
        // Returns the same stored instance whatever container asks.
        return this.target;
    }

    @Override // com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi.Input
    public final List getTabs() {
        return DivTabsBinder.b((List) this.target);
    }

    @Override // util.ListenerSet.Event, yads.mf1
    public final void invoke(Object obj) {
        // Kind 6 passes the snapshot's parameters to a player listener. Every other kind goes to
        // zn0.d with the target and the event object.
        switch (this.kind) {
            case 6:
                ((PlayerEvents.Listener) obj).onParametersChanged(((PlaybackSnapshot) this.target).parameters);
                return;
            default:
                zn0.d((ce2) this.target, (me2) obj);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // Runs whether or not the task succeeded.
        IntentCompleter.complete((Intent) this.target);
    }

    @Override // io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
    public final void onWaitFinished() {
        J5_2.a((J5_2) this.target);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        f_2 firebaseRemoteConfig = (f_2) this.target;
        boolean isSuccessful = task.isSuccessful();
        firebaseRemoteConfig.getClass();
        // A failed activation returns FALSE and leaves the cache and file untouched.
        if (!isSuccessful) {
            return Boolean.FALSE;
        }
        ConfigCache configCache = firebaseRemoteConfig.c;
        // After a successful activation, the cached task becomes a completed null task and the
        // storage file is deleted. Each is done under its own lock.
        synchronized (configCache) {
            configCache.cachedTask = Tasks.forResult(null);
        }
        ConfigStorage configStorage = configCache.storage;
        synchronized (configStorage) {
            configStorage.context.deleteFile(configStorage.fileName);
        }
        com.google.firebase.remoteconfig.internal.b_2 activatedConfigs = (com.google.firebase.remoteconfig.internal.b_2) task.getResult();
        // A null result is logged, but the method still reports TRUE.
        if (activatedConfigs == null) {
            Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            return Boolean.TRUE;
        }
        ExperimentsUpdater experimentsUpdater = firebaseRemoteConfig.a;
        JSONArray jSONArray = activatedConfigs.d;
        // Skipped when there is no updater. JSON and update errors are logged and not rethrown, so
        // rollouts are still published.
        if (experimentsUpdater != null) {
            try {
                experimentsUpdater.updateExperiments(f_2.e(jSONArray));
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
            } catch (AbtUpdateException e2) {
                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e2);
            }
        }
        RolloutsPublisher rolloutsPublisher = firebaseRemoteConfig.j;
        try {
            // One snapshot is built and each subscriber gets it on the publisher's executor. A
            // RolloutsException is logged, and the result is still TRUE.
            RolloutsSnapshot snapshot = rolloutsPublisher.stateFactory.fromConfig(activatedConfigs);
            Iterator it = rolloutsPublisher.subscribers.iterator();
            while (it.hasNext()) {
                rolloutsPublisher.executor.execute(new SubscriberNotifyTask(0, (RolloutsListener) it.next(), snapshot));
            }
        } catch (RolloutsException e3) {
            Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.", e3);
        }
        return Boolean.TRUE;
    }
}
