/*
 * Handles a click in one of two ways chosen by kind. Kind 0 treats target as the mixer activity
 * and holder as a dialog, and passes both to the activity's dialog handler. Any other kind reads a
 * text field, trims the text, and if it is not empty, passes it to the sheet's listener and closes
 * the sheet.
 */
package app.clicks2;

import android.app.Dialog;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MixerActivity;

import kotlin.text.StringsKt;

import app.ui.dialog.RenameSheet;
import app.ui.dialog.SlideDialogFragment;

public final class MixerInputClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * These are typed as KeyEvent.Callback and OnCreateContextMenuListener, supertypes shared by
     * activities, views, dialogs and fragments, so each branch casts them to its concrete types.
     */
    public final KeyEvent.Callback target;
    public final View.OnCreateContextMenuListener holder;

    public MixerInputClickListener(
            KeyEvent.Callback target,
            View.OnCreateContextMenuListener holder,
            int kind
    ) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MixerActivity activity = (MixerActivity) target;
                Dialog dialog = (Dialog) holder;
                MixerActivity.handleDialogClick(activity, dialog);
                break;
            default:
                TextInputEditText editText = (TextInputEditText) target;
                SlideDialogFragment sheet = (SlideDialogFragment) holder;
                Editable editable = editText.getText();
                // Null text is treated as empty. Input like "  " trims to "", which leaves the
                // sheet open and calls nothing.
                String value = editable != null ? editable.toString() : null;
                String newName = value != null ? StringsKt.trim((CharSequence) value)
                        .toString() : null;
                if (newName == null) {
                    newName = "";
                }
                if (newName.length() > 0) {
                    // The sheet closes even when no listener is set, and in that case the name
                    // goes nowhere.
                    RenameSheet.RenameCallback listener = sheet.getListener();
                    if (listener != null) {
                        listener.onNameSelected(newName);
                    }
                    sheet.dismiss();
                }
                break;
        }
    }
}
