package app.music.notification;

import B5.g_2;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;

import j1.m_2;
import j1.p_2;

import model.Song;

import palette.PaletteBitmap;

import prefs.AppPreferences;

/**
 * Both load outcomes end in buildNotification, so a notification is posted even when artwork fails
 * to load.
 */
public final class ArtworkTarget extends g_2<PaletteBitmap> {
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

    @Override // B5.g_2
    public final void d(Exception exc, Drawable drawable) {
        buildNotification(0, null);
    }

    @Override
    public final void f(Object obj, A5.c_2 transition) {
        q3.b_2 palette = ((PaletteBitmap) obj).palette;
        palette.getClass();
        int fallbackColor = palette.a(q3.c_2.h, 0);
        buildNotification(palette.a(q3.c_2.e, fallbackColor), ((PaletteBitmap) obj).bitmap);
    }

    public final void buildNotification(int i, Bitmap bitmap) {
        p_2 builder;
        // A null bitmap only comes from the failure path. The bundled drawable is decoded again on
        // each call.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(this.notification.service.getResources(), 2131230860);
        }
        Bitmap largeIcon = bitmap;
        String string = this.notification.service.getString(2131951660);
        PlayingNotification playingNotification = this.notification;
        builder = new p_2(playingNotification.service, "playing_notification");
        // Actions are added as previous, play/pause, next. The positions 0, 1, 2 given to the
        // media style follow this order, so reordering changes which actions appear.
        m_2 playPauseAction = new m_2(this.iconResId, string, PlayingNotification.createActionIntent(playingNotification, "com.maxfour.music.togglepause"));
        PlayingNotification playingNotification2 = this.notification;
        String string2 = playingNotification2.service.getString(2131951661);
        PendingIntent rewindIntent = PlayingNotification.createActionIntent(playingNotification2, "com.maxfour.music.rewind");
        int i2 = Build.VERSION.SDK_INT;
        m_2 previousAction = new m_2(2131231322, string2, rewindIntent);
        PlayingNotification playingNotification3 = this.notification;
        m_2 nextAction = new m_2(2131231321, playingNotification3.service.getString(2131951657), PlayingNotification.createActionIntent(playingNotification3, "com.maxfour.music.skip"));
        builder.v.icon = 2131230859;
        builder.d(largeIcon);
        builder.g = this.contentIntent;
        builder.v.deleteIntent = this.deleteIntent;
        builder.e = p_2.b(this.song.title);
        builder.f = p_2.b(this.song.artistName);
        builder.c(2, this.playing);
        builder.k = false;
        builder.b.add(previousAction);
        builder.b.add(playPauseAction);
        builder.b.add(nextAction);
        e2.a_2 mediaStyle = new e2.a_2();
        mediaStyle.b = null;
        mediaStyle.c = this.notification.service.mediaSession.a.b;
        mediaStyle.b = new int[]{0, 1, 2};
        builder.e(mediaStyle);
        builder.q = 1;
        // The palette color is applied only on API 26 and below, and only while
        // colored_notification is on (default true). Otherwise i is ignored.
        if (i2 <= 26 && AppPreferences.getInstance(this.notification.service).preferences.getBoolean("colored_notification", true)) {
            builder.p = i;
        }
        // Checked last because the artwork loads asynchronously. If dismiss ran meanwhile, posting
        // would bring a dismissed notification back.
        if (this.notification.stopped) {
            return;
        }
        this.notification.showNotification(builder.a());
    }
}
