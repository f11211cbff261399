// Stand-in for a library's internal (obfuscated) settable future, which can't be had here: get() waits until a value
// or a failure is set.
package app.futures;

import java.util.concurrent.ExecutionException;

public class ResultFuture {
    private boolean done;
    private Object value;
    private Throwable failure;

    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (!done) {
            wait();
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }

    public synchronized boolean set(Object value) {
        if (done) return false;
        this.value = value;
        done = true;
        notifyAll();
        return true;
    }

    public synchronized boolean setException(Throwable failure) {
        if (done) return false;
        this.failure = failure;
        done = true;
        notifyAll();
        return true;
    }
}
