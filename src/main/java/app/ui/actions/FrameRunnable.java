/*
 * Runs one of fifteen tasks on a stored target, chosen by the action number given at construction;
 * any value outside 0 to 13 reaches the default branch. Case 1 is a frame loop: it delivers the
 * current frame to registered listeners and compacts the list. It then posts itself again through
 * the Choreographer while any listener remains. Case 11 checks an elapsed time against a
 * five-minute limit. Case 12 copies a marked key map under its locks and writes the copy to a
 * store afterwards.
 */
package app.ui.actions;

import app.events2.DebugModeView;

import android.animation.ValueAnimator;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.collection.SimpleArrayMap;

import com.applovin.impl.a2_2;
import com.applovin.impl.e1_2;
import com.applovin.impl.h0_2;
import com.applovin.impl.l4_2;

import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.ArtistDetailActivity_guli;

import frameanimation.FrameAnimationHandler;
import frameanimation.RunnableFrameCallback;

import io.appmetrica.analytics.impl.u1_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import jobs.PendingJob;

import metadata.KeyValueMap;
import metadata.SessionMetadata;

import mixer.MixerGlobals;

import yads.ek2;
import yads.jm;

public final class FrameRunnable implements Runnable{

    public FrameRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

	public final int action;
	
	public final Object target;

	@Override
	public void run() {
		switch (action) {
		case 0:{
			((ArtistDetailActivity_guli) target).reload();
			break;
		}
		case 1:{
			FrameAnimationHandler.Dispatcher dispatcher = ((FrameAnimationHandler) target).dispatcher;
			// The frame time and the current time are two separate uptimeMillis readings, so they
			// can differ slightly.
			long frameTime = SystemClock.uptimeMillis();
			FrameAnimationHandler handler = dispatcher.this$0;
			long currentTime = SystemClock.uptimeMillis();
			// Deliver the frame to every listener whose delayed start time has passed
			for (int i = 0; i < handler.listeners.size(); i++) {
				FrameAnimationHandler.FrameListener listener = handler.listeners.get(i);
				// Null slots are removed listeners; they are skipped here and only compacted below
				// when listDirty is set.
				if (listener != null) {
					SimpleArrayMap<FrameAnimationHandler.FrameListener, Long> startTimes = handler.delayedStartTimes;
					Long startTime = startTimes.get(listener);
					if (startTime != null) {
						// A delayed listener gets frames only once its start time is strictly
						// earlier than now. Its entry is then removed, so later frames reach it
						// without this check.
						if (startTime < currentTime) {
							startTimes.remove(listener);
							listener.onFrame(frameTime);
						}
					} else {
						listener.onFrame(frameTime);
					}
				}
			}
			ArrayList<FrameAnimationHandler.FrameListener> listeners = handler.listeners;
			if (handler.listDirty) {
				// Walking the list backwards keeps the remaining indices valid while entries are
				// removed.
				for (int i = listeners.size() - 1; i >= 0; i--) {
					if (listeners.get(i) == null) {
						listeners.remove(i);
					}
				}
				// Once no listeners remain on API 33 or higher, the duration scale listener is
				// unregistered and its reference cleared.
				if (listeners.size() == 0 && Build.VERSION.SDK_INT >= 33) {
					FrameAnimationHandler.ScaleListenerHolder holder = handler.scaleListenerHolder;
					ValueAnimator.unregisterDurationScaleChangeListener(holder.listener);
					holder.listener = null;
				}
				handler.listDirty = false;
			}
			// A new frame is requested only while listeners remain, so an empty list ends the loop
			// until something restarts it.
			if (listeners.size() > 0) {
				FrameAnimationHandler.FrameScheduler scheduler = handler.scheduler;
				RunnableFrameCallback frameCallback = new RunnableFrameCallback(handler.frameRunnable);
				scheduler.choreographer.postFrameCallback(frameCallback);
			}
			break;
		}
		case 2:{
			// Scrolls the list to the last adapter position, which is item count minus one.
			DebugModeView view = (DebugModeView) target;
			((RecyclerView) view.getBindings().getList())
			.scrollToPosition(
					view.adapter.getItemCount() - 1);
			break;
		}
		case 3:
			PendingJob.execute((PendingJob) target);
			break;
		case 4:
			((View) target).setVisibility(View.INVISIBLE);
			break;
		case 5:
			a2_2.L((a2_2) target);
			break;
		case 6:
			e1_2.f((e1_2) target);
			break;
		case 7:
			h0_2.j((h0_2) target);
			break;
		case 8:
			l4_2.t((l4_2) target);	
			break;
		case 9:
			com.vungle.ads.internal.executor.f_2.b((com.vungle.ads.internal.executor.f_2) target);
			break;
		case 10:
			u1_2.a((Object[]) target);
			break;
		case 11:{
			MixerGlobals globals = (MixerGlobals) target;
			// After five minutes, flag the owner and restart the count
			if (globals.elapsedMs >= 300000L) {
				globals.session.this$0.expired = true;
				globals.elapsedMs = 0L;
			}
			break;
		}

		case 12:
			// The pending task reference is cleared before the keys are read.
			SessionMetadata.SerializableKeys keys = (SessionMetadata.SerializableKeys) target;
			keys.pendingTask
			.set(null);
			Map snapshot = null;
			synchronized (keys) {
				// The keys are copied only when the reference is marked. The copy is made under
				// the map's own lock, and the mark is cleared while the outer lock is still held,
				// so a second run with no new mark writes nothing.
				if (keys.keysReference.isMarked()) {
					KeyValueMap reference = keys.keysReference.getReference();
					synchronized (reference) {
						snapshot = Collections.unmodifiableMap(new HashMap<>(reference.keys));
					}
					keys.keysReference.set(keys.keysReference.getReference(), false);
				}
			}
			// The write to the store happens after both locks are released.
			if (snapshot != null)
				keys.this$0.store
				.writeKeys(
						keys.this$0.sessionId,
						snapshot,
						keys.internal);
			break;
		case 13:
			((ek2) target).g();
			break;
		default:
			jm.d((jm) target);
			break;
		}
	}
	
}
