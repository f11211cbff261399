/*
 * Closes the dialog it was built with on any click; the playlist create and delete dialogs use it
 * for their cancel buttons.
 */
package app.player;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
