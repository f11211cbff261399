/*
 * Click handler for an action in a dialog that holds one song path. It records a
 * "mini_player_action" event, closes the dialog, then asks the fragment to confirm deleting that
 * path.
 */
package app.player;

import android.app.Dialog;
import android.view.View;

import app.playback.AnalyticsHelper;

public final class DeleteClickListener implements View.OnClickListener {
    public final MusicPlayerFragment fragment;
    public final Dialog dialog;
    public final String path;

    public DeleteClickListener(MusicPlayerFragment fragment, Dialog dialog, String path) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.path = path;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AnalyticsHelper.trackEvent("mini_player_action");
        // The dialog is dismissed first, so the confirmation dialog opened by confirmDelete is not
        // stacked on top of it.
        this.dialog.dismiss();
        fragment.confirmDelete(this.path);
    }
}
