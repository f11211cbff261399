/*
 * On a dialog click, opens the system application-details settings screen for the activity's own
 * package. Two calls are made before the intent is built. Any Throwable from building or starting
 * the intent is caught, wrapped as a Kotlin Result failure and discarded.
 */
package app.playback;

import kotlin.ResultKt;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;

    public OpenSettingsClickListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        com.zipoapps.premiumhelper.d_2.L.getClass();
        com.zipoapps.premiumhelper.d_2.a_2.a().e.getClass();
        Context context = activity;
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package: Uri tells the settings screen which app's details to show.
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
            // Runs only if startActivity returned without throwing.
            com.zipoapps.premiumhelper.d_2.a_2.a().f();
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
