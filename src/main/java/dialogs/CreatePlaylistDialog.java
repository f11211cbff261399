/*
 * Shows a dialog with a name input and a create button, built through LoadingDialog's builder, and
 * hands the entered text to a CallbackAdapter that holds this fragment. The songs travel in the
 * fragment arguments that create sets.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

import app.dialog.LoadingDialog;
import cynevex.djmixerplayer.remixsong.bassbooster.R;
import media.extractor.CallbackAdapter;
import model.Song;

/**
 * Asks for a new playlist's name; the playlist is made with the songs of the "songs" argument
 * (CallbackAdapter.onInput), unless a playlist of that name exists.
 */
public class CreatePlaylistDialog extends DialogFragment {

    public static CreatePlaylistDialog create(ArrayList<Song> songs) {
        CreatePlaylistDialog dialog = new CreatePlaylistDialog();
        Bundle args = new Bundle();
        // The fragment framework keeps its arguments, so the song list survives the dialog being
        // recreated.
        args.putParcelableArrayList("songs", songs);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LoadingDialog.Builder builder = new LoadingDialog.Builder(requireActivity())
                .setTitle(R.string.create_new_playlist)
                .setPositiveButton(R.string.create)
                .setInput(R.string.enter_name, null, new CallbackAdapter(this, 0));
        return new LoadingDialog(builder).dialog;
    }
}
