/*
 * Adds selection lifecycle operations to the per-row callbacks: releasing, finding a position by
 * item id, restoring a saved list, and applying state.
 */
package app.selection;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public interface SelectionTracker<VH extends RecyclerView.ViewHolder> extends ItemCallback<VH> {
    void release();
    int findPosition(AdapterRef adapterRef, int itemId);
    void restoreSelection(ArrayList selectedItems);
    void applyState(SelectionState state, int itemId);
}
