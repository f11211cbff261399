package app.playback;

import android.content.DialogInterface;

import app.permissions.PermissionRequester;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final PermissionRequester requester;

    public ConfirmClickListener(PermissionRequester requester) {
        this.requester = requester;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Runs the request first. If it throws, the dialog is not dismissed.
        requester.request();
        dialogInterface.dismiss();
    }
}
