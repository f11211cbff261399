/*
 * Playlist of recently played songs. Song ids are read from the recent_history table, newest play
 * first, and SongLoader turns them into songs. History rows whose ids SongLoader reports as
 * missing are deleted. Clearing the playlist deletes every history row.
 */
package app.model.items;

import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import database.HistoryStore;

import java.util.ArrayList;
import java.util.Iterator;

import songs.SongLoader;
import songs.SongResult;

public final class RecentHistoryPlaylist extends AbsSmartPlaylist {
    public static final Parcelable.Creator<RecentHistoryPlaylist> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new RecentHistoryPlaylist(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new RecentHistoryPlaylist[i];
        }
    };

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public RecentHistoryPlaylist(String name, int iconRes) {
        super(name, iconRes);
    }

    @Override // app.model.items.AbsSmartPlaylist
    public final ArrayList querySongs(Context context) {
        SongResult songResult;
        // Only song_id is read, and the rows are sorted by time_played so the latest plays come
        // first.
        Cursor query = HistoryStore.getInstance(context).getReadableDatabase().query("recent_history", new String[]{"song_id"}, null, null, null, null, "time_played DESC");
        try {
            SongResult loaded = SongLoader.loadSongs(context, query, query.getColumnIndex("song_id"));
            // The cursor is closed before any writes are made to the same store.
            query.close();
            if (loaded != null) {
                ArrayList arrayList = loaded.missingIds;
                // missingIds holds the ids SongLoader could not resolve. Each one gets its own
                // delete, so those rows are gone before the next query.
                if (arrayList != null && arrayList.size() > 0) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        Long l = (Long) it.next();
                        HistoryStore.getInstance(context).getWritableDatabase().delete("recent_history", "song_id = ?", new String[]{String.valueOf(l.longValue())});
                    }
                }
            }
            songResult = loaded;
        } catch (Throwable th) {
            if (query != null) {
                query.close();
            }
            throw th;
        }
        return SongLoader.toSongList(songResult);
    }

    @Override // app.model.items.AbsSmartPlaylist
    public final void clearSongs(FragmentActivity activity) {
        // A null where clause deletes all rows in recent_history.
        HistoryStore.getInstance(activity).getWritableDatabase().delete("recent_history", null, null);
    }

    public RecentHistoryPlaylist(Parcel parcel) {
        super(parcel);
    }
}
