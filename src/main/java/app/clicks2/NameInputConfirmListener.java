/*
 * Confirms a new playlist name typed in a dialog. The name is trimmed and checked, and when no
 * playlist of that name exists, one is created and the given song is added to it before the dialog
 * closes.
 */
package app.clicks2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.playback.PlaylistUtils;

import model.Song;

import cynevex.djmixerplayer.remixsong.bassbooster.R;

import java.util.ArrayList;
import java.util.Collections;

public final class NameInputConfirmListener implements View.OnClickListener {
    public final EditText nameInput;
    public final Activity context;
    public final Song item;
    public final Dialog dialog;

    public NameInputConfirmListener(
            EditText nameInput,
            Activity context,
            Song item,
            Dialog dialog
    ) {
        this.nameInput = nameInput;
        this.context = context;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String playlistName = nameInput.getText()
                .toString()
                .trim();

        // An empty name shows a prompt toast and keeps the dialog open.
        if (playlistName.isEmpty()) {
            Toast.makeText(
                    context,
                    context.getString(R.string.enter_playlist_name),
                    Toast.LENGTH_SHORT
            ).show();
        } else if (!PlaylistUtils.playlistExists(
                context,
                playlistName
        )) {
            // The single song is wrapped in a list because the add helper takes a list of songs.
            ArrayList<Song> songs = new ArrayList<>(Collections.singleton(item));
            // The playlist is created inside the add call's arguments, so a failure in either step
            // is caught here. The dialog is dismissed even after such a failure.
            try {
                PlaylistUtils.addToPlaylist(
                        context,
                        songs,
                        PlaylistUtils.createPlaylist(
                                context,
                                playlistName
                        )
                );
            } catch (Throwable t) {
                t.printStackTrace();
            }
            dialog.dismiss();
        }
    }
}
