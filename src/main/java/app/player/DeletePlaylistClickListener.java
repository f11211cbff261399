/*
 * Builds the playlist's row uri from its id and deletes it with no selection, so only that id is
 * targeted. The list is reloaded after the delete returns, and the dialog closes last.
 */
package app.player;

import android.app.Dialog;
import android.content.ContentUris;
import android.provider.MediaStore;
import android.view.View;

import model.Playlist;

/**
 * The delete dialog's confirm button: removes the playlist from MediaStore, reloads the list and
 * closes the dialog.
 */
public final class DeletePlaylistClickListener implements View.OnClickListener {
    public final PlaylistsFragment fragment;
    public final Playlist playlist;
    public final Dialog dialog;

    public DeletePlaylistClickListener(PlaylistsFragment fragment, Playlist playlist, Dialog dialog) {
        this.fragment = fragment;
        this.playlist = playlist;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The result count is not checked, so a missing row still reloads the list and closes the
        // dialog.
        fragment.requireContext().getContentResolver().delete(
                ContentUris.withAppendedId(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, playlist.id), null, null);
        fragment.refreshPlaylists();
        dialog.dismiss();
    }
}
