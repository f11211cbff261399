package app.music.notification;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import model.Song;

import palette.PaletteBitmap;

import prefs.AppPreferences;

/**
 * Both load outcomes end in buildNotification, so a notification is posted even when artwork fails
 * to load.
 */
public final class ArtworkTarget extends CustomTarget<PaletteBitmap> {
    public final int iconResId;
    public final PlayingNotification notification;
    public final boolean playing;
    public final Song song;
    public final PendingIntent contentIntent;
    public final PendingIntent deleteIntent;

    public ArtworkTarget(PlayingNotification playingNotification, int i, int i2, int i3, PendingIntent pendingIntent, PendingIntent pendingIntent2, Song song, boolean z) {
        super(i, i2);
        this.notification = playingNotification;
        this.iconResId = i3;
        this.contentIntent = pendingIntent;
        this.deleteIntent = pendingIntent2;
        this.song = song;
        this.playing = z;
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        buildNotification(0, null);
    }

    @Override
    public final void onResourceReady(PaletteBitmap obj, Transition<? super PaletteBitmap> transition) {
        Palette palette = ((PaletteBitmap) obj).palette;
        palette.getClass();
        int fallbackColor = palette.getColorForTarget(Target.MUTED, 0);
        buildNotification(palette.getColorForTarget(Target.VIBRANT, fallbackColor), ((PaletteBitmap) obj).bitmap);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    public final void buildNotification(int i, Bitmap bitmap) {
        NotificationCompat.Builder builder;
        // A null bitmap only comes from the failure path. The bundled drawable is decoded again on
        // each call.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(this.notification.service.getResources(), 2131230860);
        }
        Bitmap largeIcon = bitmap;
        String string = this.notification.service.getString(2131951660);
        PlayingNotification playingNotification = this.notification;
        builder = new NotificationCompat.Builder(playingNotification.service, "playing_notification");
        // Actions are added as previous, play/pause, next. The positions 0, 1, 2 given to the
        // media style follow this order, so reordering changes which actions appear.
        NotificationCompat.Action playPauseAction = new NotificationCompat.Action(this.iconResId, string, PlayingNotification.createActionIntent(playingNotification, "com.maxfour.music.togglepause"));
        PlayingNotification playingNotification2 = this.notification;
        String string2 = playingNotification2.service.getString(2131951661);
        PendingIntent rewindIntent = PlayingNotification.createActionIntent(playingNotification2, "com.maxfour.music.rewind");
        int i2 = Build.VERSION.SDK_INT;
        NotificationCompat.Action previousAction = new NotificationCompat.Action(2131231322, string2, rewindIntent);
        PlayingNotification playingNotification3 = this.notification;
        NotificationCompat.Action nextAction = new NotificationCompat.Action(2131231321, playingNotification3.service.getString(2131951657), PlayingNotification.createActionIntent(playingNotification3, "com.maxfour.music.skip"));
        builder.setSmallIcon(2131230859);
        builder.setLargeIcon(largeIcon);
        builder.setContentIntent(this.contentIntent);
        builder.setDeleteIntent(this.deleteIntent);
        builder.setContentTitle(this.song.title);
        builder.setContentText(this.song.artistName);
        builder.setOngoing(this.playing);
        builder.setShowWhen(false);
        builder.addAction(previousAction);
        builder.addAction(playPauseAction);
        builder.addAction(nextAction);
        androidx.media.app.NotificationCompat.MediaStyle mediaStyle = new androidx.media.app.NotificationCompat.MediaStyle();
        mediaStyle.setMediaSession(this.notification.service.mediaSession.getSessionToken());
        mediaStyle.setShowActionsInCompactView(0, 1, 2);
        builder.setStyle(mediaStyle);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // The palette color is applied only on API 26 and below, and only while
        // colored_notification is on (default true). Otherwise i is ignored.
        if (i2 <= 26 && AppPreferences.getInstance(this.notification.service).preferences.getBoolean("colored_notification", true)) {
            builder.setColor(i);
        }
        // Checked last because the artwork loads asynchronously. If dismiss ran meanwhile, posting
        // would bring a dismissed notification back.
        if (this.notification.stopped) {
            return;
        }
        this.notification.showNotification(builder.build());
    }
}
