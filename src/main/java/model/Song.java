/*
 * Immutable track record keyed by its MediaStore id: equals and hashCode use only id, and the
 * parcel form writes the eleven fields in one fixed order that the Parcel constructor reads back.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One audio track from MediaStore: the item of the playing queue and of the library lists.
 */
public class Song implements Parcelable {
    /** Stands for "no song" while nothing is queued or the service is not bound. */
    public static final Song EMPTY = new Song(-1, "", -1, -1, 0L, "", 0L, -1L, "", -1L, "");

    /**
     * An int; PlaylistTrack casts its long id to fit here.
     */
    public final int id;
    public final String title;
    public final int track;
    public final int year;
    public final long duration;
    public final String data;
    public final long dateModified;
    public final long albumId;
    public final String albumName;
    public final long artistId;
    public final String artistName;

    public Song(int id, String title, int track, int year, long duration, String data, long dateModified,
                long albumId, String albumName, long artistId, String artistName) {
        this.id = id;
        this.title = title;
        this.track = track;
        this.year = year;
        this.duration = duration;
        this.data = data;
        this.dateModified = dateModified;
        this.albumId = albumId;
        this.albumName = albumName;
        this.artistId = artistId;
        this.artistName = artistName;
    }

    /**
     * Each read consumes the next value, and Java evaluates the arguments left to right, so they
     * follow writeToParcel's order exactly; swapping two writes would shift every later field.
     */
    protected Song(Parcel in) {
        this(in.readInt(), in.readString(), in.readInt(), in.readInt(), in.readLong(), in.readString(), in.readLong(),
                in.readLong(), in.readString(), in.readLong(), in.readString());
    }

    /** Songs are the same track when their MediaStore ids match. */
    @Override
    public boolean equals(Object o) {
        // Only id counts, so a copy with edited tags still equals the original, and Song.EMPTY
        // equals any other song with id -1.
        return o instanceof Song && ((Song) o).id == id;
    }

    @Override
    public int hashCode() {
        // Returns id, so equal songs hash alike, as HashMap and HashSet need.
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this sequence and these types in step with the Parcel constructor: int, string,
        // int, int, long, string, long, long, string, long, string.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(track);
        dest.writeInt(year);
        dest.writeLong(duration);
        dest.writeString(data);
        dest.writeLong(dateModified);
        dest.writeLong(albumId);
        dest.writeString(albumName);
        dest.writeLong(artistId);
        dest.writeString(artistName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Song> CREATOR = new Creator<Song>() {
        @Override
        public Song createFromParcel(Parcel in) {
            return new Song(in);
        }

        @Override
        public Song[] newArray(int size) {
            return new Song[size];
        }
    };
}
