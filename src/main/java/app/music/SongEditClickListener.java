/*
 * Handles a tap on a song title by asking the adapter to open the song editor for the position
 * captured when the row was bound.
 */
package app.music;

import android.view.View;

public final class SongEditClickListener implements View.OnClickListener {
    public final SongListAdapter adapter;
    public final int position;

    public SongEditClickListener(SongListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        adapter.openSongEditor(position);
    }
}
