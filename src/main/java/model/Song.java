package model;

/**
 * One audio track from MediaStore: the item of the playing queue and of the library lists.
 */
public class Song {
    /** Stands for "no song" while nothing is queued or the service is not bound. */
    public static final Song EMPTY = new Song(-1, "", 0L, "", 0L, -1L, "", -1L, "");

    public final int id;
    public final String title;
    public final long duration;
    public final String data;
    public final long dateModified;
    public final long albumId;
    public final String albumName;
    public final long artistId;
    public final String artistName;

    public Song(int id, String title, long duration, String data, long dateModified, long albumId,
                String albumName, long artistId, String artistName) {
        this.id = id;
        this.title = title;
        this.duration = duration;
        this.data = data;
        this.dateModified = dateModified;
        this.albumId = albumId;
        this.albumName = albumName;
        this.artistId = artistId;
        this.artistName = artistName;
    }
}
