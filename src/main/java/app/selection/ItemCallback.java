/*
 * Per-row hooks run with a view holder and its position for binding, selectability checks,
 * selection and deselection.
 */
package app.selection;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemCallback<VH extends RecyclerView.ViewHolder> {
    void onBind(VH vh, int position);
    boolean isSelectable(VH vh, int position);
    void onSelected(VH vh, int position);
    void onDeselected(VH vh, int position);
}
