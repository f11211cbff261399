/*
 * Each callback carries no data; an implementer learns only that the service, queue, song or
 * playback state changed.
 */
package listener;

/**
 * Told by the music screens about the music service and what it plays.
 */
public interface PlaybackEventListener {
    void onQueueChanged();

    void onMetaChanged();

    void onSongChanged();

    void onServiceConnected();

    void onServiceDisconnected();

    void onPlaybackPaused();

    void onPlaybackResumed();

    void onMediaStoreChanged();
}
