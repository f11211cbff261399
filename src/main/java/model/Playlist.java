/*
 * Parcelable id and name pair, written as a long then a string and read back in that order by
 * CREATOR.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A MediaStore playlist.
 */
public class Playlist implements Parcelable {
    public final long id;
    public final String name;

    public Playlist(long id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Playlist> CREATOR = new Creator<Playlist>() {
        @Override
        public Playlist createFromParcel(Parcel in) {
            // The read order must track writeToParcel; left-to-right argument evaluation makes
            // this call read id before name.
            return new Playlist(in.readLong(), in.readString());
        }

        @Override
        public Playlist[] newArray(int size) {
            return new Playlist[size];
        }
    };
}
