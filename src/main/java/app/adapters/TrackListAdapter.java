package app.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.model.ListItem;

/**
 * Base of the library lists whose rows open a menu (ActionClickListener2); view type 0 is an
 * artist row. Subclasses make and fill the rows.
 */
public abstract class TrackListAdapter extends RecyclerView.Adapter<TrackListAdapter.TrackViewHolder> {
    public final Context context;
    public final List<ListItem> items;

    public TrackListAdapter(Context context, List<ListItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class TrackViewHolder extends RecyclerView.ViewHolder {
        public final TrackListAdapter adapter;

        public TrackViewHolder(TrackListAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
        }
    }
}
