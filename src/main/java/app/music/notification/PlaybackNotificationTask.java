/*
 * Starts an asynchronous Glide load of the song's artwork as a PaletteBitmap and delivers it to an
 * ArtworkTarget, which builds and shows the notification. PlayingNotification runs this task on
 * the UI thread with values it has already computed, and the fields only carry those values on to
 * the target.
 */
package app.music.notification;

import android.app.PendingIntent;

import artwork.SongArtworkRequest;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.signature.ObjectKey;

import cynevex.djmixerplayer.remixsong.bassbooster.Music.service_pvmapp.MusicService;

import model.Song;

import palette.PaletteBitmap;

import palette.PaletteTranscoder;

import prefs.AppPreferences;

public final class PlaybackNotificationTask implements Runnable {
    public final PlayingNotification notifier;
    public final boolean playing;
    public final Song song;

    /**
     * iconSize becomes both width and height of the artwork target. iconResId is the icon for the
     * play/pause action.
     */
    public PlaybackNotificationTask(PlayingNotification notification, Song song, int iconSize, int iconResId, PendingIntent contentIntent, PendingIntent deleteIntent, boolean playing) {
        this.notifier = notification;
        this.song = song;
        this.iconSize = iconSize;
        this.iconResId = iconResId;
        this.contentIntent = contentIntent;
        this.deleteIntent = deleteIntent;
        this.playing = playing;
    }

    public final int iconResId;
    public final int iconSize;
    public final PendingIntent deleteIntent;
    public final PendingIntent contentIntent;

    @Override // java.lang.Runnable
    public final void run() {
        PlayingNotification playingNotification = this.notifier;
        MusicService musicService = playingNotification.service;
        RequestManager requests = Glide.with(musicService);
        boolean loadFileArtwork = AppPreferences.getInstance(playingNotification.service).loadFileArtwork();
        MusicService transcoderService = playingNotification.service;
        // Registered before the request below, which asks Glide for PaletteBitmap results. The
        // registration runs on every task.
        PaletteTranscoder.register(Glide.get(transcoderService));
        // The dateModified signature changes the cache key when the song's modification date
        // changes, so stale cached artwork is not reused. On error Glide is given a drawable, but
        // ArtworkTarget.onLoadFailed ignores it and decodes its own fallback.
        RequestBuilder<PaletteBitmap> request = SongArtworkRequest.build(requests.as(PaletteBitmap.class), song, loadFileArtwork)
                .diskCacheStrategy(SongArtworkRequest.cacheStrategy)
                .error(2131230859)
                .dontAnimate()
                .signature(new ObjectKey(song.dateModified));
        request.into(new ArtworkTarget(playingNotification, iconSize, iconSize, iconResId, contentIntent, deleteIntent, song, playing));
    }
}
