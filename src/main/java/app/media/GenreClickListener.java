/*
 * Opens the detail screen for the clicked genre. The whole Genre object is stored on the genres
 * fragment and passed in the Intent under the "genres" key. GenresDetailsActivity is then started
 * for a result with request code 1.
 */
package app.media;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import model.Genre;
import app.player.GenresFragment;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.GenresDetailsActivity;

import java.util.Objects;

public final class GenreClickListener implements View.OnClickListener {
    public final GenreAdapter adapter;
    public final int position;

    public GenreClickListener(GenreAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        GenreAdapter genreAdapter = this.adapter;
        GenresFragment.Bridge listener = genreAdapter.listener;
        Genre genre = genreAdapter.genres.get(this.position);
        GenresFragment fragment = listener.fragment;
        fragment.selectedGenre = genre;
        Intent intent = new Intent(fragment.getActivity(), GenresDetailsActivity.class);
        // Intent.putExtra takes an object only as Serializable or Parcelable, so Genre must be one
        // of these for this call to compile.
        intent.putExtra("genres", fragment.selectedGenre);
        FragmentActivity activity = fragment.getActivity();
        Objects.requireNonNull(activity);
        // requireNonNull throws first if the fragment has been detached from its activity.
        activity.startActivityForResult(intent, 1);
    }
}
