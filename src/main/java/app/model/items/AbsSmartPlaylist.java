/*
 * Base for playlists whose songs come from a query. They all carry id -1. Subclasses supply
 * querySongs and clearSongs. Parcelling writes only the name and the icon resource.
 */
package app.model.items;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.model.ListItem;
import model.Playlist;
import model.Song;

/**
 * A playlist whose songs are worked out by a query instead of being stored; it has no MediaStore id.
 */
public abstract class AbsSmartPlaylist extends Playlist implements Parcelable, ListItem {
    public final int iconRes;

    public AbsSmartPlaylist(String name, int iconRes) {
        // The id -1 marks a playlist with no MediaStore row.
        super(-1, name);
        this.iconRes = iconRes;
    }

    /**
     * Reads fields in the order writeToParcel writes them: name, then iconRes.
     */
    public AbsSmartPlaylist(Parcel parcel) {
        super(-1, parcel.readString());
        this.iconRes = parcel.readInt();
    }

    /**
     * Returns a raw list that getSongs treats as songs without checking.
     */
    public abstract ArrayList querySongs(Context context);

    /** Empties the playlist where it keeps a history of its own. */
    public abstract void clearSongs(FragmentActivity activity);

    @Override
    @SuppressWarnings("unchecked")
    public ArrayList<Song> getSongs(Context context) {
        return querySongs(context);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is not written; reading a parcel always restores -1.
        dest.writeString(name);
        dest.writeInt(iconRes);
    }
}
