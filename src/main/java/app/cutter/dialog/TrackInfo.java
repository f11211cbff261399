/*
 * Mutable holder for one track's title, album, artist, path, selection flag and duration; both
 * constructors leave every field at its default.
 */
package app.cutter.dialog;

public final class TrackInfo {
    public String title;
    public String album;
    public String artist;
    public String path;
    public boolean selected;
    public long durationMs;

    public TrackInfo() {
    }

    public TrackInfo(int ignored) {
    }
}
