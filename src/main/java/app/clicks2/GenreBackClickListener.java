/*
 * Sends any click on its view to the genre details screen's back handling, so the view behaves
 * like the back button.
 */
package app.clicks2;

import android.view.View;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.GenresDetailsActivity;

public final class GenreBackClickListener implements View.OnClickListener {

    public final GenresDetailsActivity activity;

    public GenreBackClickListener(GenresDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
