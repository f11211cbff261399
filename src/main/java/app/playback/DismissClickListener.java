/*
 * Closes the dialog on any button click, whichever button was pressed, and does nothing else.
 */
package app.playback;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
