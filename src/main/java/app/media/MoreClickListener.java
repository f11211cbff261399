/*
 * Forwards a click on the row's thumbnail to the SongAdapter's listener as a "more" action for the
 * position captured at bind time.
 */
package app.media;

import android.view.View;

public final class MoreClickListener implements View.OnClickListener {
    public final SongAdapter adapter;
    public final int position;

    public MoreClickListener(SongAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onItemClickListener(view, "more", this.position);
    }
}
