/*
 * Colours both the positive and the negative button of an AlertDialog white when the dialog is
 * shown. The colour is read from the activity through ContextColors, and a failed read falls back
 * to Color.WHITE. The listener needs the dialog it colours and an activity to resolve the colour
 * from.
 */
package app.playback;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.colors.ContextColors;
import kotlin.ResultKt;
import kotlin.Result;

public final class DialogButtonColorizer implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final AppCompatActivity activity;

    public DialogButtonColorizer(AlertDialog dialog, AppCompatActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        Object color;
        try {
            // A lookup that throws is wrapped as a Kotlin Result failure, so the next step can
            // tell it apart from a real colour value.
            color = ContextColors.getColor(this.activity, android.R.color.white);
        } catch (Throwable e) { color = ResultKt.createFailure(e); }
        // A failed lookup still gives white text.
        int white = ((Number) (color instanceof Result.Failure ? Color.WHITE : color)).intValue();
        // Either button may be null if it was never set.
        TextView btnPositive = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (btnPositive != null) btnPositive.setTextColor(white);
        TextView btnNegative = this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (btnNegative != null) btnNegative.setTextColor(white);
    }
}
