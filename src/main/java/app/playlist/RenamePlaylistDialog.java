/*
 * The id and name travel in fragment arguments, which survive the dialog being recreated. create
 * must be used rather than the bare constructor, or requireArguments throws in onCreateDialog.
 */
package app.playlist;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.bridge.DelegatingCallback;
import app.dialog.LoadingDialog;
import cynevex.djmixerplayer.remixsong.bassbooster.R;
import model.Playlist;

/**
 * Asks for a playlist's new name, prefilled with its current one; DelegatingCallback.onInput
 * renames the playlist of the "playlist_id" argument.
 */
public class RenamePlaylistDialog extends DialogFragment {

    public static RenamePlaylistDialog create(Playlist playlist) {
        RenamePlaylistDialog dialog = new RenamePlaylistDialog();
        Bundle args = new Bundle();
        args.putLong("playlist_id", playlist.id);
        args.putString("playlist_name", playlist.name);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Auto dismiss is off, so pressing rename alone does not close the dialog. The input
        // starts with the stored name, and the DelegatingCallback gets this fragment with kind 0.
        LoadingDialog.Builder builder = new LoadingDialog.Builder(requireActivity())
                .setTitle(R.string.rename)
                .setPositiveButton(R.string.rename)
                .setAutoDismiss(false)
                .setInput(R.string.enter_name, requireArguments().getString("playlist_name"), new DelegatingCallback(this, 0));
        return new LoadingDialog(builder).dialog;
    }
}
