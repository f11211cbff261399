package app.playback;

import android.content.DialogInterface;

import app.permissions.PermissionRequester;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final PermissionRequester action;

    public ConfirmClickListener(PermissionRequester action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Runs the action first. If it throws, the dialog is not dismissed.
        action.request();
        dialogInterface.dismiss();
    }
}
