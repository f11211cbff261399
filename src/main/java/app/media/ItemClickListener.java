/*
 * Forwards a row tap to the adapter's SelectionListener, which must already be set.
 */
package app.media;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;

    public ItemClickListener(FileListAdapter adapter, int position) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick();
    }
}
