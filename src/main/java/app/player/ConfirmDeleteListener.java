/*
 * Works on the fragment's shared state. currentSource names a file still being prepared and is
 * cleared once it starts, so checking it as well as currentPath also stops a pending load of this
 * file.
 */
package app.player;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

import cynevex.djmixerplayer.remixsong.bassbooster.R;

/**
 * Kind 0: the delete dialog's confirm button. Stops the mix if it is the one playing, deletes its
 * file and removes it from the list.
 */
public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MusicPlayerFragment fragment;
    public final String path;

    public ConfirmDeleteListener(int kind, MusicPlayerFragment fragment, String path) {
        this.kind = kind;
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (path.equals(fragment.currentPath) || path.equals(fragment.currentSource)) {
            fragment.stopPlayback();
        }
        File file = new File(path);
        // A file already gone counts as deleted, so its entry still leaves the list; only a failed
        // delete keeps it.
        if (file.exists() && !file.delete()) {
            Toast.makeText(fragment.requireContext(), R.string.mix_action_failed, Toast.LENGTH_SHORT).show();
        } else {
            fragment.files.remove(path);
            fragment.refreshList();
        }
        // Reached on both outcomes.
        dialog.dismiss();
    }
}
