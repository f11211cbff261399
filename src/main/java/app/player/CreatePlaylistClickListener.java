/*
 * Opens a modal dialog that asks for a new playlist name. Its create button hands the typed name
 * to PlaylistNameConfirmListener, and its cancel button only closes the dialog.
 */
package app.player;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cynevex.djmixerplayer.remixsong.bassbooster.R;

import java.util.Objects;

public final class CreatePlaylistClickListener implements View.OnClickListener {
    public final PlaylistsFragment fragment;

    public CreatePlaylistClickListener(PlaylistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        Objects.requireNonNull(activity);
        // The second argument is a theme resource id given as a raw number; the same value is used
        // for the delete dialog in PlaylistMenuItemClickListener.
        final Dialog dialog = new Dialog(activity, 2132017463);
        // It must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add_to_playlist);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        // A transparent window background lets the dialog layout's own background show instead of
        // the default frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps are ignored, so the dialog closes only through cancel or a
        // successful create.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        final EditText editText = dialog.findViewById(R.id.edt_playlist_name);
        TextView textView = dialog.findViewById(R.id.txt_create);
        ((TextView) dialog.findViewById(R.id.txt_create_playlist)).setText(fragment.getString(R.string.create_new_playlist));
        editText.setHint(R.string.enter_name);
        textView.setText(R.string.create);
        textView.setOnClickListener(new PlaylistNameConfirmListener(fragment, editText, dialog));
        dialog.findViewById(R.id.txt_cancel).setOnClickListener(new DismissDialogListener(dialog));
        dialog.show();

    }
}
