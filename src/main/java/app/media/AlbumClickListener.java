/*
 * Opens the detail screen for the clicked album. It records the album id on the albums fragment
 * reached through the adapter's bridge. It then starts AlbumDetailsActivity for a result with
 * request code 1, passing the id as the "albumId" extra.
 */
package app.media;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import app.player.AlbumsFragment;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.AlbumDetailsActivity;

import java.util.Objects;

public final class AlbumClickListener implements View.OnClickListener {
    public final AlbumAdapter adapter;
    public final int position;

    public AlbumClickListener(AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlbumAdapter albumAdapter = this.adapter;
        AlbumsFragment.Bridge listener = albumAdapter.listener;
        // The position was fixed at bind time, so the album is looked up by that index in the
        // adapter's list.
        long albumId = albumAdapter.albums.get(this.position).getInfo().id;
        AlbumsFragment fragment = listener.fragment;
        fragment.itemId = albumId;
        Intent intent = new Intent(fragment.getActivity(), AlbumDetailsActivity.class);
        intent.putExtra("albumId", fragment.itemId);
        FragmentActivity activity = fragment.getActivity();
        // Throws NullPointerException if the fragment is no longer attached to an activity.
        Objects.requireNonNull(activity);
        activity.startActivityForResult(intent, 1);
    }
}
