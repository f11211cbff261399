/*
 * Receives the artwork load result and turns it into the media playback notification. Both success
 * and failure end in buildNotification. It takes an accent color and a bitmap, adds previous,
 * play/pause and next actions bound to service intents, and passes the result to the owning
 * PlayingNotification for display. Because loads finish asynchronously, the notification is
 * dropped if dismissal has set stopped in the meantime.
 */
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

public final class ArtworkTarget extends CustomTarget<PaletteBitmap> {
    /**
     * Icon for the play/pause action, which PlayingNotification picks from the playing state.
     */
    public final int iconResId;
    public final PlayingNotification notification;
    /**
     * Drives setOngoing, so the user can swipe the notification away only while playback is
     * paused.
     */
    public final boolean playing;
    public final Song song;
    public final PendingIntent contentIntent;
    public final PendingIntent deleteIntent;

    public ArtworkTarget(PlayingNotification playingNotification, int width, int height, int iconResId, PendingIntent contentIntent, PendingIntent deleteIntent, Song song, boolean playing) {
        super(width, height);
        this.notification = playingNotification;
        this.iconResId = iconResId;
        this.contentIntent = contentIntent;
        this.deleteIntent = deleteIntent;
        this.song = song;
        this.playing = playing;
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // A failed load still posts a notification, with color 0 and a null bitmap that
        // buildNotification replaces with a bundled drawable.
        buildNotification(0, null);
    }

    @Override
    public final void onResourceReady(PaletteBitmap resource, Transition<? super PaletteBitmap> transition) {
        Palette palette = resource.palette;
        // Vibrant is preferred, muted is its fallback, and 0 is used if neither swatch exists. For
        // example, a cover with no vibrant swatch yields the muted color.
        int fallbackColor = palette.getColorForTarget(Target.MUTED, 0);
        buildNotification(palette.getColorForTarget(Target.VIBRANT, fallbackColor), resource.bitmap);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    public final void buildNotification(int color, Bitmap bitmap) {
        NotificationCompat.Builder builder;
        // Missing artwork is replaced by a drawable decoded from the service's resources.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(this.notification.service.getResources(), 2131230860);
        }
        Bitmap largeIcon = bitmap;
        String playPauseLabel = this.notification.service.getString(2131951660);
        PlayingNotification playingNotification = this.notification;
        builder = new NotificationCompat.Builder(playingNotification.service, "playing_notification");
        NotificationCompat.Action playPauseAction = new NotificationCompat.Action(this.iconResId, playPauseLabel, PlayingNotification.createActionIntent(playingNotification, "com.maxfour.music.togglepause"));
        String previousLabel = playingNotification.service.getString(2131951661);
        PendingIntent rewindIntent = PlayingNotification.createActionIntent(playingNotification, "com.maxfour.music.rewind");
        NotificationCompat.Action previousAction = new NotificationCompat.Action(2131231322, previousLabel, rewindIntent);
        NotificationCompat.Action nextAction = new NotificationCompat.Action(2131231321, playingNotification.service.getString(2131951657), PlayingNotification.createActionIntent(playingNotification, "com.maxfour.music.skip"));
        builder.setSmallIcon(2131230859);
        builder.setLargeIcon(largeIcon);
        builder.setContentIntent(this.contentIntent);
        builder.setDeleteIntent(this.deleteIntent);
        builder.setContentTitle(this.song.title);
        builder.setContentText(this.song.artistName);
        builder.setOngoing(this.playing);
        builder.setShowWhen(false);
        // The order of the addAction calls matters: index 0 is previous, 1 is play/pause and 2 is
        // next, and setShowActionsInCompactView below refers to these indexes.
        builder.addAction(previousAction);
        builder.addAction(playPauseAction);
        builder.addAction(nextAction);
        androidx.media.app.NotificationCompat.MediaStyle mediaStyle = new androidx.media.app.NotificationCompat.MediaStyle();
        mediaStyle.setMediaSession(this.notification.service.mediaSession.getSessionToken());
        mediaStyle.setShowActionsInCompactView(0, 1, 2);
        builder.setStyle(mediaStyle);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // The palette color is applied only on API 26 and below, and only while
        // colored_notification is on (default true). Otherwise color is ignored.
        if (Build.VERSION.SDK_INT <= 26 && AppPreferences.getInstance(this.notification.service).preferences.getBoolean("colored_notification", true)) {
            builder.setColor(color);
        }
        // The build is dropped, not queued, once dismiss has set stopped, so a late artwork load
        // cannot repost a dismissed notification.
        if (this.notification.stopped) {
            return;
        }
        this.notification.showNotification(builder.build());
    }
}
