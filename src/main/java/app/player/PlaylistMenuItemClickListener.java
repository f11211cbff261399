/*
 * Acts on the item chosen from a playlist row's popup menu. position indexes owner.playlists and
 * is fixed when the popup is built, and the playlist is looked up again on each choice.
 */
package app.player;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MenuItem;
import android.view.Window;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.playlist.RenamePlaylistDialog;
import model.Playlist;

import cynevex.djmixerplayer.remixsong.bassbooster.R;

import java.util.Objects;

/**
 * Handles the row popup: rename opens the rename dialog, delete asks before deleting.
 */
public final class PlaylistMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final PlaylistsFragment owner;
    public final int position;

    public PlaylistMenuItemClickListener(PlaylistsFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_rename) {
            RenamePlaylistDialog.create(owner.playlists.get(position)).show(owner.getParentFragmentManager(), "rename_playlist");
        }
        // Rename also reaches this test, so every item other than delete, rename included, ends
        // here as handled.
        if (menuItem.getItemId() != R.id.action_delete) {
            return true;
        }
        PlaylistsFragment fragment = this.owner;
        final Playlist playlist = fragment.playlists.get(this.position);
        FragmentActivity activity = fragment.getActivity();
        Objects.requireNonNull(activity);
        // This uses the same raw theme id and the same no-title, transparent, non-cancelable setup
        // as the create dialog, so only yes or cancel closes it.
        final Dialog dialog = new Dialog(activity, 2132017463);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_delete);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        ((TextView) dialog.findViewById(R.id.text2)).setText(fragment.getString(R.string.playlist_info, playlist.name));
        dialog.findViewById(R.id.txt_yes).setOnClickListener(new DeletePlaylistClickListener(fragment, playlist, dialog));
        dialog.findViewById(R.id.txt_cancel).setOnClickListener(new DismissDialogListener(dialog));
        dialog.show();
        // Returning true marks the menu click as consumed.
        return true;
    }
}
