/*
 * Opens the detail screen for the clicked artist. It resolves the artist from the holder's current
 * position and stores that artist's id on the artists fragment. It then starts
 * ArtistDetailsActivity for a result with request code 1, passing the id as the "artistId" extra.
 */
package app.media;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import app.player.ArtistsFragment;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.ArtistDetailsActivity;

import java.util.Objects;

public final class ArtistClickListener implements View.OnClickListener {
    public final ArtistAdapter adapter;
    public final ArtistAdapter.ArtistViewHolder holder;

    public ArtistClickListener(ArtistAdapter adapter, ArtistAdapter.ArtistViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ArtistAdapter artistAdapter = this.adapter;
        ArtistsFragment.Bridge listener = artistAdapter.listener;
        // The artist id is read from the info of the artist's first album, not from the Artist
        // itself.
        long artistId = artistAdapter.artists.get(holder.getBindingAdapterPosition()).getFirstAlbum().getInfo().artistId;
        ArtistsFragment fragment = listener.fragment;
        fragment.itemId = artistId;
        Intent intent = new Intent(fragment.getActivity(), ArtistDetailsActivity.class);
        intent.putExtra("artistId", fragment.itemId);
        FragmentActivity activity = fragment.getActivity();
        // Throws NullPointerException if the fragment has no activity at click time.
        Objects.requireNonNull(activity);
        activity.startActivityForResult(intent, 1);
    }
}
