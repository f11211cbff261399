/*
 * Forwards a click on the whole row to the SongAdapter's listener as a "next" action for the
 * position captured at bind time.
 */
package app.media;

import android.view.View;

public final class NextClickListener implements View.OnClickListener {
    public final SongAdapter adapter;
    public final int position;

    public NextClickListener(SongAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onItemClickListener(view, "next", this.position);
    }
}
