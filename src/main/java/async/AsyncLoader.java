/*
 * Keeps the last result in data so each restart delivers it again at once. A background load is
 * forced only when there is no result yet or the content changed while stopped. onReset drops the
 * result so the next start loads afresh.
 */
package async;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * A loader that runs loadInBackground once started and keeps its result for later deliveries
 * until the content changes.
 */
public abstract class AsyncLoader<T> extends AsyncTaskLoader<T> {
    private T data;

    public AsyncLoader(Context context) {
        super(context);
    }

    @Override
    public void deliverResult(T data) {
        this.data = data;
        // A result that arrives while stopped is kept for the next start.
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        if (data != null) {
            deliverResult(data);
        }
        if (takeContentChanged() || data == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        onStopLoading();
        data = null;
    }
}
