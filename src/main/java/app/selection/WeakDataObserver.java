/*
 * Forwards each RecyclerView adapter data-change notification to a DataListener while holding both
 * the listener and the adapter through weak references, so the observer keeps neither reachable.
 * Each of the six overrides reads both references and forwards the event only when neither has
 * been cleared; after either is collected, events are dropped without error. The listener passed
 * in is a SelectionAdapter, which must therefore implement DataListener for the constructor's
 * assignment to compile.
 */
package app.selection;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import list.ItemAdapter;

public final class WeakDataObserver extends RecyclerView.AdapterDataObserver {
    /**
     * Cleared by the collector once nothing else holds the listener, which stops all forwarding.
     */
    public final WeakReference<DataListener> selectionRef;
    /**
     * Checked on every event, so forwarding also stops once the adapter is unreachable.
     */
    public final WeakReference<RecyclerView.Adapter> adapterRef;

    public interface DataListener {
        void onDataChanged();
        void onRangeChanged(int positionStart, int itemCount);
        void onRangeInserted(int positionStart, int itemCount);
        void onRangeMoved(int fromPosition, int toPosition, int itemCount);
        void onRangeRemoved(int positionStart, int itemCount);
        void onRangeChangedPayload(int positionStart, int itemCount, Object payload);
    }

    public WeakDataObserver(SelectionAdapter listener, ItemAdapter adapter) {
        this.selectionRef = new WeakReference<>(listener);
        this.adapterRef = new WeakReference<>(adapter);
    }

    @Override
    public final void onChanged() {
        DataListener listener = this.selectionRef.get();
        RecyclerView.Adapter adapter = this.adapterRef.get();
        // Both references must still resolve; a cleared one makes this call a no-op.
        if (listener != null && adapter != null) {
            listener.onDataChanged();
        }
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        DataListener listener = this.selectionRef.get();
        RecyclerView.Adapter adapter = this.adapterRef.get();
        if (listener != null && adapter != null) {
            listener.onRangeChanged(positionStart, itemCount);
        }
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        DataListener listener = this.selectionRef.get();
        RecyclerView.Adapter adapter = this.adapterRef.get();
        if (listener != null && adapter != null) {
            listener.onRangeInserted(positionStart, itemCount);
        }
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        DataListener listener = this.selectionRef.get();
        RecyclerView.Adapter adapter = this.adapterRef.get();
        if (listener != null && adapter != null) {
            listener.onRangeMoved(fromPosition, toPosition, itemCount);
        }
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        DataListener listener = this.selectionRef.get();
        RecyclerView.Adapter adapter = this.adapterRef.get();
        if (listener != null && adapter != null) {
            listener.onRangeRemoved(positionStart, itemCount);
        }
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        DataListener listener = this.selectionRef.get();
        RecyclerView.Adapter adapter = this.adapterRef.get();
        if (listener != null && adapter != null) {
            // The payload form goes to its own listener method rather than onRangeChanged, so the
            // listener can tell partial updates apart.
            listener.onRangeChangedPayload(positionStart, itemCount, payload);
        }
    }
}
