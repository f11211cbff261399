/*
 * Smart playlist built by asking SongLoader for songs with no selection. The order comes from the
 * song_sort_order preference. Instances can be rebuilt from a Parcel through CREATOR and the
 * parcel constructor.
 */
package app.model.items;

import prefs.AppPreferences;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import songs.SongLoader;
import songs.SongResult;

public final class AllSongsPlaylist extends AbsSmartPlaylist {
    /**
     * Android uses CREATOR to rebuild a parcelled playlist; it delegates to the Parcel constructor
     * and allocates typed arrays.
     */
    public static final Parcelable.Creator<AllSongsPlaylist> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new AllSongsPlaylist(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new AllSongsPlaylist[i];
        }
    };

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public AllSongsPlaylist(String name, int iconRes) {
        super(name, iconRes);
    }

    @Override // app.model.items.AbsSmartPlaylist
    public final ArrayList querySongs(Context context) {
        // No selection or arguments are passed, so no filter is applied here. The sort string
        // falls back to title_key when the preference is unset.
        SongResult songResult = SongLoader.query(context, null, null, AppPreferences.getInstance(context).preferences.getString("song_sort_order", "title_key"));
        return SongLoader.toSongList(songResult);
    }

    /**
     * Does nothing: this playlist keeps no rows of its own that could be deleted.
     */
    @Override // app.model.items.AbsSmartPlaylist
    public final void clearSongs(FragmentActivity activity) {
    }

    public AllSongsPlaylist(Parcel parcel) {
        super(parcel);
    }
}
