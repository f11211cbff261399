/*
 * Schedules work on the looper of the supplied Handler. scheduleNow wraps the task in a
 * DelayedRunnable, posts it with no delay and returns that same object as the handle that cancels
 * it.
 */
package schedulers;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import disposables.Releasable;

import plugins.ErrorHooks;

import scheduling.TaskScheduler;

import work.WorkQueue;

import java.util.concurrent.TimeUnit;

public final class LooperScheduler extends TaskScheduler {
    public final Handler handler;

    public LooperScheduler(Handler handler) {
        this.handler = handler;
    }

    @SuppressLint("NewApi")
    public final Releasable scheduleNow(WorkQueue.Item task, TimeUnit unit) {
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }

        DelayedRunnable delayedRunnable = new DelayedRunnable(handler, task);
        // Message.obtain with a Runnable makes that runnable the message callback, which is what
        // removeCallbacks in dispose matches.
        Message message = Message.obtain(handler, delayedRunnable);
        // The delay is fixed at zero, so unit only has to be non-null; any unit converts zero to
        // zero milliseconds.
        long delay = 0;
        handler.sendMessageDelayed(message, unit.toMillis(delay));
        return delayedRunnable;
    }

    public static final class DelayedRunnable implements Runnable, Releasable {
        public final Handler handler;
        public final Runnable task;

        public DelayedRunnable(Handler handler, Runnable task) {
            this.handler = handler;
            this.task = task;
        }

        @Override
        public final void dispose() {
            // Removes this runnable only while it is still queued; once run has started, dispose
            // has no effect on it.
            this.handler.removeCallbacks(this);
        }

        @Override
        public final void run() {
            try {
                this.task.run();
            } catch (Throwable t) {
                // Throwables from the task go to ErrorHooks.onError and do not propagate up the
                // handler's looper thread.
                ErrorHooks.onError(t);
            }
        }
    }
}
