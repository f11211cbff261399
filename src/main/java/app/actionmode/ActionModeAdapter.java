/*
 * A RecyclerView adapter base that keeps a multi-item selection and drives an action-mode session
 * from it. toggleSelection flips one item's membership, then updateTitle starts a session through
 * the starter when none is active, finishes it once the selection is empty, and otherwise sets its
 * title. Menu clicks either select every non-null item or hand a copy of the selection to
 * performAction, then end the session and clear. Subclasses supply item lookup, item titles and
 * the action itself.
 */
package app.actionmode;

import actionmode.ActionModeSession;

import listener.ActionModeStarter;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class ActionModeAdapter<VH extends RecyclerView.ViewHolder, I> extends RecyclerView.Adapter<VH> implements ActionModeSession.ActionModeCallback {
    public final AppCompatActivity activity;
    public final ActionModeStarter starter;
    /**
     * Holds items rather than positions and relies on their equals, since toggleSelection finds
     * and removes entries by value.
     */
    public final ArrayList selected;
    public int menuRes;
    /**
     * Null until the first updateTitle call, and replaced whenever the current session is no
     * longer active.
     */
    public ActionModeSession actionMode;

    public ActionModeAdapter(AppCompatActivity activity, ActionModeStarter starter, int menuRes) {
        this.activity = activity;
        this.starter = starter;
        this.selected = new ArrayList();
        this.menuRes = menuRes;
    }

    public abstract I getItem(int position);
    public abstract String getItemTitle(I object);
    public abstract void performAction(MenuItem item, ArrayList selectedItems);

    public final boolean isActionModeActive() {
        ActionModeSession session = this.actionMode;
        return session != null && session.active;
    }

    /**
     * Returns false without any change when there is no starter or the position maps to a null
     * item; otherwise it refreshes that row and the title.
     */
    public final boolean toggleSelection(int position) {
        if (this.starter == null) {
            return false;
        }
        I item = getItem(position);
        if (item == null) {
            return false;
        }
        // remove returns true only if the item was present, so a selected item is removed and an
        // unselected one is added.
        if (!this.selected.remove(item)) {
            this.selected.add(item);
        }
        notifyItemChanged(position);
        updateTitle();
        return true;
    }

    public final void updateTitle() {
        String title;
        if (this.starter == null) {
            return;
        }
        // A new session is created only when none exists or the last one has ended, so repeated
        // toggles reuse one session.
        if (this.actionMode == null || !this.actionMode.active) {
            this.actionMode = this.starter.createDialog(this.menuRes, this);
        }
        int size = this.selected.size();
        // Deselecting the last item leaves size 0, which ends the session instead of setting a
        // title.
        if (size <= 0) {
            this.actionMode.finish();
            return;
        }
        if (size == 1) {
            // With exactly one item selected, that item's own title is shown; with 3 selected, the
            // count-based string below is used.
            title = getItemTitle((I) this.selected.get(0));
        } else {
            // title built from the number of selected items
            title = this.activity.getString(2131952470, size);
        }
        ActionModeSession session = this.actionMode;
        // The title is kept on the session and also pushed to its toolbar when one is attached.
        session.title = title;
        Toolbar toolbar = session.toolbar;
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    @Override // actionmode.ActionModeSession.ActionModeCallback
    public final boolean onCreateActionMode(ActionModeSession session, Menu menu) {
        return true;
    }

    @Override // actionmode.ActionModeSession.ActionModeCallback
    public final boolean onPrepareActionMode(ActionModeSession session) {
        // Preparing a session starts it from an empty selection and redraws every row.
        this.selected.clear();
        notifyDataSetChanged();
        return true;
    }

    @Override // actionmode.ActionModeSession.ActionModeCallback
    public final boolean onActionItemClicked(MenuItem item) {
        int itemId = item.getItemId();
        // "select all" menu item
        if (itemId == 2131361877) {
            // Without a starter, select-all changes nothing but still reports the click as
            // handled.
            if (this.starter == null) {
                return true;
            }
            // Clearing first keeps already-selected items from being added twice; positions whose
            // item is null are skipped.
            this.selected.clear();
            for (int i = 0; i < getItemCount(); i++) {
                I item2 = getItem(i);
                if (item2 != null) {
                    this.selected.add(item2);
                }
            }
            notifyDataSetChanged();
            updateTitle();
            return true;
        }
        // performAction gets a copy, so clearing the selection afterwards does not empty the list
        // it received.
        performAction(item, new ArrayList(this.selected));
        this.actionMode.finish();
        this.selected.clear();
        notifyDataSetChanged();
        return true;
    }
}
