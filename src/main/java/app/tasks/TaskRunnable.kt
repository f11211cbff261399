/*
 * Runs one of many unrelated actions from a single Runnable: the integer tag picks the action, and
 * target is cast to the type that action needs. A tag paired with the wrong kind of target throws
 * ClassCastException when run. Any tag not listed falls through to the visibility tracker.
 */
package app.tasks

import app.bridge.PrefsStringSet
import app.div.mapping.MappingListener
import android.view.View
import androidx.work.multiprocess.RemoteCoroutineWorker
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.x1_2
import com.vungle.ads.internal.util.q_2
import com.yandex.div.core.view2.DivVisibilityActionTracker
import dialog.ScheduledTask
import futures.BaseFuture

class TaskRunnable(val target: Any, val tag: Int) : Runnable {
    override fun run() {
        when (tag) {
            0 -> (target as View).visibility = View.GONE
            1 -> {
                with(target as PrefsStringSet) {
                    // Each value is written followed by the separator, so the stored string ends
                    // with a trailing separator. The commit runs while the lock on values is held,
                    // so no concurrent change can interleave with the write.
                    synchronized(values) { prefs.edit().putString(key, buildString { values.forEach { v -> append(v).append(separatorChar) } }).commit() }
                }
            }
            2 -> com.applovin.impl.adview.a_2.l(target as com.applovin.impl.adview.a_2)
            3 -> MaxFullscreenAdImpl.b_2.d(target as MaxFullscreenAdImpl.b_2)
            4 -> com.applovin.impl.sdk.d_2.c(target as com.applovin.impl.sdk.d_2)
            5 -> x1_2.C(target as x1_2)
            6 -> q_2.a(target as () -> Unit)
            7 -> ScheduledTask.runScheduled(target as ScheduledTask)
            8 -> (target as MappingListener).onMapped(null)
            9 -> {
                // Cancel the worker's job once its future has been cancelled.
                val worker = target as RemoteCoroutineWorker
                if (worker.g.value is BaseFuture.Cancelled) worker.f.cancel(null)
            }
            else -> DivVisibilityActionTracker.a(target as DivVisibilityActionTracker)
        }
    }
}
