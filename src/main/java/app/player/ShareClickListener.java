/*
 * Click handler for an action in a dialog that holds one song path. It records a
 * "mini_player_action" event, closes the dialog, then passes the path to shareFile to open a share
 * chooser.
 */
package app.player;

import android.app.Dialog;
import android.view.View;

import app.playback.AnalyticsHelper;

public final class ShareClickListener implements View.OnClickListener {
    public final MusicPlayerFragment fragment;
    public final Dialog dialog;
    public final String path;

    public ShareClickListener(MusicPlayerFragment fragment, Dialog dialog, String path) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.path = path;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AnalyticsHelper.trackEvent("mini_player_action");
        // The dialog is closed before the chooser opens. If the file or a provider URI is missing,
        // shareFile shows a toast instead.
        this.dialog.dismiss();
        fragment.shareFile(this.path);
    }
}
