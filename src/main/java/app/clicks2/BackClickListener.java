/*
 * Click listener that calls onBackPressed on the given activity, so a view acts like the back key.
 */
package app.clicks2;

import android.app.Activity;
import android.view.View;

/**
 * Routes the click to the activity's back handling, as the system back key would.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
