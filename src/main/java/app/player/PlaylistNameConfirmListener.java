/*
 * Checks the name typed in the create-playlist dialog. Blank input or an existing playlist name
 * shows a toast and keeps the dialog open. Otherwise the playlist is created, the fragment's list
 * is refreshed and the dialog closes.
 */
package app.player;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.playback.PlaylistUtils;

import cynevex.djmixerplayer.remixsong.bassbooster.R;

import java.util.Objects;

public final class PlaylistNameConfirmListener implements View.OnClickListener {
    public final Dialog dialog;
    public final EditText nameInput;

    public final PlaylistsFragment fragment;

    public PlaylistNameConfirmListener(PlaylistsFragment fragment, EditText nameInput, Dialog dialog) {
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The name is trimmed first, so "  " counts as empty and " Rock " is checked and created
        // as "Rock".
        String name = this.nameInput.getText().toString().trim();

        if (name.isEmpty()) {
            Toast.makeText(fragment.getActivity(), R.string.enter_playlist_name, Toast.LENGTH_SHORT).show();
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        Objects.requireNonNull(activity);
        if (!PlaylistUtils.playlistExists(activity, name)) {
            PlaylistUtils.createPlaylist(fragment.getActivity(), name);
            // The list is refreshed before the dismiss, so the new playlist is already listed when
            // the dialog goes away.
            fragment.refreshPlaylists();
            this.dialog.dismiss();
            return;
        }
        Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.playlist_exist, new Object[]{name}), Toast.LENGTH_SHORT).show();
    }
}
