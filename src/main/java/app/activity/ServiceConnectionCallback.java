/*
 * Callback pair for binding to the music service, matching the platform ServiceConnection methods
 * of the same names.
 */
package app.activity;

import android.content.ComponentName;
import android.os.IBinder;

/**
 * Told when the music service connects or disconnects.
 */
public interface ServiceConnectionCallback {
    void onServiceConnected(ComponentName name, IBinder service);

    void onServiceDisconnected(ComponentName name);
}
