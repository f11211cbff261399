package async;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * A loader that runs loadInBackground once started and keeps its result for later deliveries
 * until the content changes.
 */
public abstract class AsyncLoader extends AsyncTaskLoader<Object> {
    private Object data;

    public AsyncLoader(Context context) {
        super(context);
    }

    @Override
    public void deliverResult(Object data) {
        this.data = data;
        super.deliverResult(data);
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
