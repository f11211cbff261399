/*
 * Finishes the album detail activity whenever a full data change leaves its song adapter with no
 * items. Only onChanged is overridden, so item-range notifications never trigger this check.
 */
package app.ui.actions;

import androidx.recyclerview.widget.RecyclerView;

import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.AlbumDetailActivity_guli;

public final class AlbumEmptyObserver extends RecyclerView.AdapterDataObserver {
    public final AlbumDetailActivity_guli activity;

    public AlbumEmptyObserver(AlbumDetailActivity_guli activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        if (activity.songAdapter.items.size()==0) {
            activity.finish();
        }
    }
}
