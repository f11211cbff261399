// Stand-in for an obfuscated RecyclerView adapter type that the selection helpers (app.selection) name: a plain adapter.
package list;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemAdapter extends RecyclerView.Adapter {
}
