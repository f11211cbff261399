/*
 * Builds the inputs for the playback notification from the service's current song and playing
 * state. It then hands artwork loading and display to a PlaybackNotificationTask on the UI thread.
 */
package app.music.notification;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;

import cynevex.djmixerplayer.remixsong.bassbooster.Music.service_pvmapp.MusicService;
import cynevex.djmixerplayer.remixsong.bassbooster.MusicMainActivity;

import model.Song;

public final class PlayingNotification extends ForegroundNotifier {

    public static PendingIntent createActionIntent(PlayingNotification notification, String action) {
        ComponentName componentName = new ComponentName(notification.service, MusicService.class);
        Intent intent = new Intent(action);
        intent.setComponent(componentName);
        // Every action intent uses request code 0. They stay distinct because their actions
        // differ, and Intent matching compares the action.
        return PendingIntent.getService(notification.service, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    @Override // app.music.notification.ForegroundNotifier
    public final synchronized void updateNotification() {
        // Cleared here so that an update after dismiss is shown again; the method is synchronized
        // with dismiss on this object.
        this.stopped = false;
        MusicService musicService = this.service;
        Song song = musicService.getSongAt(musicService.position);
        boolean playing = this.service.isPlaying();
        // One icon is used while playing and the other while paused.
        int playPauseIcon = playing ? 2131231261 : 2131231272;
        Intent intent = new Intent(this.service, MusicMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(this.service, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        ComponentName componentName = new ComponentName(this.service, MusicService.class);
        Intent quitIntent = new Intent("com.maxfour.music.quitservice");
        quitIntent.setComponent(componentName);
        // Fires the quit action when the user clears the notification.
        PendingIntent deleteIntent = PendingIntent.getService(this.service, 0, quitIntent, PendingIntent.FLAG_IMMUTABLE);
        // One pixel dimension serves as both the artwork width and height.
        int artworkSize = this.service.getResources().getDimensionPixelSize(2131166540);
        this.service.runOnUiThread(new PlaybackNotificationTask(this, song, artworkSize, playPauseIcon, contentIntent, deleteIntent, playing));
    }
}
