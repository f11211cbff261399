/*
 * Shared base that posts the playback notification under id 1. It promotes the service to
 * foreground on the first post after foregroundPending is set and uses plain notify otherwise.
 * dismiss sets stopped so that late builds are skipped.
 */
package app.music.notification;

import android.app.Notification;
import android.app.NotificationManager;

import cynevex.djmixerplayer.remixsong.bassbooster.Music.service_pvmapp.MusicService;

public abstract class ForegroundNotifier {
    public NotificationManager notificationManager;
    public MusicService service;
    public boolean stopped;

    public final void showNotification(Notification notification) {
        MusicService musicService = this.service;
        // If startForeground throws, the notification is still shown through notify, and the flag
        // is cleared either way.
        if (musicService.foregroundPending) {
            try {
                musicService.startForeground(1, notification);
            } catch (Exception unused) {
                this.notificationManager.notify(1, notification);
            }
            this.service.foregroundPending = false;
            return;
        }
        this.notificationManager.notify(1, notification);
    }

    public abstract void updateNotification();

    public final synchronized void dismiss() {
        this.stopped = true;
        this.service.stopForeground(true);
        this.notificationManager.cancel(1);
    }
}
