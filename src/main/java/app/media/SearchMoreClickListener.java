/*
 * Click listener bound to one row position. On click it forwards the "more" action for that row to
 * the search activity.
 */
package app.media;

import android.view.View;

import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.SearchActivity_guli;

/**
 * Sends "more" with the bound position to the activity. adapter.activity must be a
 * SearchActivity_guli or the cast throws.
 */
public final class SearchMoreClickListener implements View.OnClickListener {
    public final MixedLibraryAdapter adapter;
    /**
     * The position is fixed when the listener is built, so rebinding a row needs a new listener.
     */
    public final int position;

    public SearchMoreClickListener(MixedLibraryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((SearchActivity_guli) this.adapter.activity).onLibraryItemAction(view, "more", this.position);
    }
}
