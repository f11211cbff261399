/*
 * Sends any click on its view to the artist details screen's back handling, so the view behaves
 * like the back button.
 */
package app.clicks2;

import android.view.View;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.ArtistDetailsActivity;

public final class ArtistBackClickListener implements View.OnClickListener {

    public final ArtistDetailsActivity activity;

    public ArtistBackClickListener(ArtistDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
