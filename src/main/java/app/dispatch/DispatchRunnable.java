/*
 * Runs one of several actions on target, with kind choosing which one, so a single Runnable type
 * can be posted for unrelated jobs. Each branch casts target to the type it needs, so pairing a
 * kind with a target of another type fails with ClassCastException. Kinds 3 to 7, 9 and every
 * value outside 0 to 9 hand the target to a method elsewhere, while kinds 0, 1, 2 and 8 do their
 * work inline. Both fields are set once in the constructor and never change.
 */
package app.dispatch;

import android.app.Activity;
import android.app.Application;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;

import com.applovin.impl.a2_2;
import com.applovin.impl.l4_2;
import com.applovin.impl.mediation.h_2;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.zipoapps.premiumhelper.ui.settings.delete_account.PhDeleteAccountActivity;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MixerActivity;

import output.Sink;

import recreation.ActivityRestarter;
import recreation.CallbacksRemoval;
import recreation.TokenHandoff;

import session.PlaybackSession;

import java.lang.reflect.Method;
import java.util.concurrent.Semaphore;

import yads.ek2;
import yads.tk2;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; any value other than 0 to 9 falls to the default branch.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((PhDeleteAccountActivity) target).finish();
                return;
            case 1: {
                // Sends the session source's current value to its sink while holding one permit of
                // the session semaphore; with no sink, nothing is read or sent.
                PlaybackSession session = (PlaybackSession) target;
                Semaphore semaphore = session.lock;
                Sink sink = session.sink;
                if (sink != null) {
                    try {
                        semaphore.acquire();
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag that the throwing acquire cleared and skips
                        // delivery, since no permit was taken and none may be released.
                        Thread.currentThread().interrupt();
                        return;
                    }
                    try {
                        sink.accept(session.source.current());
                    } finally {
                        // Released in finally so that a throwing accept still returns the permit;
                        // without this, later deliveries would block on acquire.
                        semaphore.release();
                    }
                }
                return;
            }
            case 2:
                // Keeps seeking the second player while its deck loops. It stops once looping is
                // turned off or the second player is gone.
                while (true) {
                    // Runs on whichever thread executes this runnable and does not pause between
                    // passes, so that thread stays occupied until one of the exit conditions
                    // holds.
                    MixerActivity mixerActivity = (MixerActivity) target;
                    if (!mixerActivity.secondDeckLooping) return;
                    MediaPlayer[] players = MixerActivity.players;
                    if (players[1] == null) {
                        break;
                    }
                    // The label text must be one of optionLabels, or the index is -1 and the array
                    // access throws.
                    int indexOf = mixerActivity.optionLabels.indexOf(mixerActivity.secondOptionText.getText().toString());
                    int[] offsets = mixerActivity.optionOffsets;
                    // Seeks only while position plus offset fits in the track: with position 5000,
                    // offset 1000 and duration 8000, 6000 <= 8000 holds, so it seeks to 4000.
                    if (mixerActivity.secondLoopPosition + offsets[indexOf] <= MixerActivity.durationOf(players[1])) {
                        // A failing seek is ignored, and the loop tries again on the next pass.
                        try {
                            players[1].seekTo(mixerActivity.secondLoopPosition - offsets[indexOf]);
                        } catch (Exception e2) {

                        }
                    }
                }
                // Reached only through the break, once the second player is null.
                return;
            case 3:
                a2_2.I((a2_2) target);
                return;
            case 4:
                l4_2.i((l4_2) target);
                return;
            case 5:
                h_2.k((h_2) target);
                return;
            case 6:
                MaxNativeAdView.c((MaxNativeAdView) target);
                return;
            case 7:
                com.vungle.ads.internal.load.c_2.a((com.vungle.ads.internal.load.c_2) target);
                return;
            case 8: {
                Activity activity = (Activity) target;
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    // From API 28 a plain recreate is used; below that, the restart goes through
                    // ActivityRestarter's reflected members when they are present.
                    if (sdkInt >= 28) {
                        activity.recreate();
                    } else {
                        // On API 26 and 27 the reflected relaunch method is called in place of
                        // recreate; on older versions recreate runs with the lifecycle watcher
                        // registered around it.
                        boolean relaunchDirectly = sdkInt == 26 || sdkInt == 27;
                        Method relaunchMethod = ActivityRestarter.relaunchMethod;
                        boolean restarted = false;
                        // The reflected path needs relaunchMethod when relaunching directly, and
                        // at least one of secondaryMethod or primaryMethod in every case;
                        // otherwise restarted stays false.
                        if ((!relaunchDirectly || relaunchMethod != null)
                                && (ActivityRestarter.secondaryMethod != null || ActivityRestarter.primaryMethod != null)) {
                            try {
                                // A null key or receiver leaves restarted false, so the plain
                                // recreate below runs instead.
                                Object key = ActivityRestarter.keyField.get(activity);
                                if (key != null) {
                                    Object receiver = ActivityRestarter.receiverField.get(activity);
                                    if (receiver != null) {
                                        Application application = activity.getApplication();
                                        ActivityRestarter.LifecycleWatcher watcher =
                                                new ActivityRestarter.LifecycleWatcher(activity);
                                        // Registered before the restart call, so lifecycle
                                        // callbacks fired during the restart reach the watcher.
                                        application.registerActivityLifecycleCallbacks(watcher);
                                        Handler mainHandler = ActivityRestarter.mainHandler;
                                        mainHandler.post(new TokenHandoff(watcher, key));
                                        try {
                                            if (relaunchDirectly) {
                                                Integer zero = 0;
                                                Boolean no = Boolean.FALSE;
                                                // Passes key and receiver with zero, false and null
                                                // for the remaining arguments; the argument count
                                                // and order must match the reflected method.
                                                relaunchMethod.invoke(receiver, key, null, null, zero, no, null, null, no, no);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // Posted from finally, so the watcher is unregistered
                                            // even when the relaunch throws; because it is posted
                                            // after TokenHandoff on the same handler, it runs
                                            // after the handoff.
                                            mainHandler.post(new CallbacksRemoval(application, watcher));
                                        }
                                        // Set only when no throwable escaped; any failure skips
                                        // this and leads to the fallback recreate.
                                        restarted = true;
                                    }
                                }
                            } catch (Throwable t) {
                                // Any failure falls back to a plain recreate below.
                            }
                        }
                        if (!restarted) {
                            activity.recreate();
                        }
                    }
                }
                return;
            }
            case 9:
                ((ek2) target).f();
                return;
            default:
                tk2.a((tk2) target);
        }
    }
}
