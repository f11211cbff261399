/*
 * Wraps one RecyclerView adapter, the form SelectionTracker.findPosition takes it in.
 */
package app.selection;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterRef {
    public final RecyclerView.Adapter adapter;

    public AdapterRef(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }
}
