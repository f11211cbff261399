/*
 * Handles a tap on a whole song row the same way as a title tap: the adapter opens the song editor
 * for the captured position.
 */
package app.music;

import android.view.View;

public final class SongSelectClickListener implements View.OnClickListener {
    public final SongListAdapter adapter;
    public final int position;

    public SongSelectClickListener(SongListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        adapter.openSongEditor(position);
    }
}
