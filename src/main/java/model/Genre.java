/*
 * Parcelable value for passing genres between components; the write and read sides must list the
 * same fields in the same order: long, string, int.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A MediaStore genre and how many songs it has.
 */
public class Genre implements Parcelable {
    public final long id;
    public final String name;
    public final int songCount;

    public Genre(long id, String name, int songCount) {
        this.id = id;
        this.name = name;
        this.songCount = songCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(songCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Genre> CREATOR = new Creator<Genre>() {
        @Override
        public Genre createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so these reads match writeToParcel's order;
            // reordering either side garbles every field after the change.
            return new Genre(in.readLong(), in.readString(), in.readInt());
        }

        @Override
        public Genre[] newArray(int size) {
            return new Genre[size];
        }
    };
}
