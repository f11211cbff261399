package app.media;

import android.view.View;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.SearchLibraryActivity;

/**
 * Sends "more" with the bound position to the activity. adapter.activity must be a
 * SearchLibraryActivity or the cast throws.
 */
public final class MoreClickListener2 implements View.OnClickListener {
    public final MixedLibraryAdapter adapter;
    public final int position;

    public MoreClickListener2(MixedLibraryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((SearchLibraryActivity) this.adapter.activity).onLibraryItemAction(view, "more", this.position);
    }
}
