/*
 * A mutable pairing of an item adapter with a position, the form SelectionTracker.applyState
 * takes.
 */
package app.selection;

import list.ItemAdapter;

public final class SelectionState {
    public ItemAdapter adapter;
    public int position;
}
