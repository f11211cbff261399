/*
 * Delivers the outcome of a completed AsyncFuture to a FutureCallback, and reads a completed
 * future's value without letting interrupts cut the read short. CallbackListener is a Runnable
 * that calls one of onFailure or onSuccess. A failure the future exposes through FailureAccess is
 * passed straight on. Otherwise getDone reads the value, and any exception it throws becomes the
 * failure. getDone requires the future to be done already, so the listener is meant to run only
 * after completion.
 */
package app.future;

import app.common.CommonBase;
import app.describe.Describer;
import app.failure.FailureAccess;
import app.text.TextFormat;

import java.util.concurrent.ExecutionException;

public final class Futures extends CommonBase {
    protected Futures() {
        super(0);
    }

    public static final class CallbackListener<V> implements Runnable {
        public final AsyncFuture future;
        public final FutureCallback<? super V> listener;

        public CallbackListener(AsyncFuture future, FutureCallback futureCallback) {
            this.future = future;
            this.listener = futureCallback;
        }

        @Override // java.lang.Runnable
        public final void run() {
            AsyncFuture pendingFuture = this.future;
            // Futures that implement FailureAccess can report their failure directly, which skips
            // get and the ExecutionException wrapping.
            if (pendingFuture instanceof FailureAccess) {
                Throwable failure = ((FailureAccess) pendingFuture).tryGetFailure();
                if (failure != null) {
                    this.listener.onFailure(failure);
                    return;
                }
            }
            Object value;
            try {
                value = Futures.getDone(pendingFuture);
            } catch (ExecutionException e) {
                // The cause is what the computation threw; the ExecutionException wrapper itself
                // is not passed on.
                this.listener.onFailure(e.getCause());
                return;
            } catch (Throwable th) {
                this.listener.onFailure(th);
                return;
            }
            // onSuccess is outside the try, so an exception thrown by the callback itself
            // propagates out of run rather than reaching onFailure.
            this.listener.onSuccess((V) value);
        }

        @Override // java.lang.Object
        public final String toString() {
            Describer describer = new Describer(CallbackListener.class.getSimpleName());
            Describer.ValueHolder holder = new Describer.ValueHolder();
            describer.tail.next = holder;
            describer.tail = holder;
            holder.value = this.listener;
            return describer.toString();
        }
    }

    public static Object getDone(AsyncFuture future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException(TextFormat.format("Future was expected to be done: %s", future));
        }
        // Keeps waiting through interrupts and restores the interrupt flag afterwards
        boolean interrupted = false;
        while (true) {
            Object value;
            try {
                value = future.get();
            } catch (InterruptedException e) {
                interrupted = true;
                continue;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return value;
        }
    }
}
