/*
 * Receives a combined permission result as a Boolean. When it is true, the stored action runs;
 * otherwise a short permission-denied toast appears on the main activity. Returning Unit lets it
 * serve as a Kotlin-style function value.
 */
package app.clicks2;

import android.widget.Toast;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MainActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.R;

import functions.Action;
import functions.ValueCallback;

import kotlin.Unit;

public final class MainPermissionCallback implements ValueCallback {
    public final Action callback;
    public final MainActivity activity;

    public MainPermissionCallback(
            Action callback,
            MainActivity activity
    ) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        boolean allGranted = (Boolean) o;
        if (allGranted) {
            callback.invoke();
        } else {
            Toast.makeText(
                    activity,
                    R.string.permission_denied,
                    Toast.LENGTH_SHORT
            ).show();
        }
        return Unit.INSTANCE;
    }
}
