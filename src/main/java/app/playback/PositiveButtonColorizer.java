/*
 * Colours only the positive button of an AlertDialog white when the dialog is shown, and leaves
 * the negative button alone. Like DialogButtonColorizer, it reads the colour through ContextColors
 * from the activity and falls back to Color.WHITE if the lookup throws.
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

public final class PositiveButtonColorizer implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final AppCompatActivity activity;

    public PositiveButtonColorizer(AlertDialog dialog, AppCompatActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        Object color;
        try {
            // A throwing lookup is turned into a Kotlin Result failure rather than escaping
            // onShow.
            color = ContextColors.getColor(this.activity, android.R.color.white);
        } catch (Throwable e) { color = ResultKt.createFailure(e); }
        // On failure the fallback is white too, matching the colour asked for.
        int white = ((Number) (color instanceof Result.Failure ? Color.WHITE : color)).intValue();
        // getButton can return null when no positive button was set, so the colour is applied only
        // if one exists.
        TextView btnPositive = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (btnPositive != null) btnPositive.setTextColor(white);
    }
}
