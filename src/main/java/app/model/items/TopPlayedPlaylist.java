/*
 * Playlist of the most played songs, read from the song_play_count table in PlayCountStore. The
 * first call on a store prunes old weeks and recomputes scores. Each call then loads up to 100 ids
 * by score, and rows whose songs SongLoader reports missing are deleted. Clearing deletes all play
 * counts.
 */
package app.model.items;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import database.PlayCountStore;

import java.util.ArrayList;
import java.util.Iterator;

import songs.SongLoader;
import songs.SongResult;

public final class TopPlayedPlaylist extends AbsSmartPlaylist {
    public static final Parcelable.Creator<TopPlayedPlaylist> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new TopPlayedPlaylist(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new TopPlayedPlaylist[i];
        }
    };

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public TopPlayedPlaylist(Context context) {
        // The name and icon are taken from app resources.
        super(context.getString(2131952149), 2131231328);
    }

    @Override // app.model.items.AbsSmartPlaylist
    public final ArrayList querySongs(Context context) {
        SongResult songResult;
        PlayCountStore store = PlayCountStore.getInstance(context);
        // Locking on the store lets only one thread run the cleanup. Others wait, then see
        // cleanedUp set and skip it.
        synchronized (store) {
            // Drops entries older than the kept weeks and rescores the rest once per instance.
            if (!store.cleanedUp) {
                SQLiteDatabase writableDatabase = store.getWritableDatabase();
                // The pruning and rescoring are committed as one transaction.
                writableDatabase.beginTransaction();
                // Keeps the current week and the 51 before it, 52 in all. Example: with
                // currentWeek 100, rows below week 49 are deleted and weeks 49 to 100 stay.
                writableDatabase.delete("song_play_count", "week_index < " + (store.currentWeek - 51), null);
                Cursor query = writableDatabase.query("song_play_count", new String[]{"song_id"}, null, null, null, null, null);
                if (query != null && query.moveToFirst()) {
                    do {
                        // Recomputes the score of each song id still present after pruning.
                        store.updateScore(writableDatabase, query.getLong(0), false);
                    } while (query.moveToNext());
                }
                if (query != null) query.close();
                // Set before the commit so later calls on this store skip the cleanup.
                store.cleanedUp = true;
                writableDatabase.setTransactionSuccessful();
                writableDatabase.endTransaction();
            }
        }
        // Only the top 100 rows by play_count_score are read.
        Cursor query2 = store.getReadableDatabase().query("song_play_count", new String[]{"song_id"}, null, null, null, null, "play_count_score DESC", String.valueOf(100));
        try {
            SongResult loaded = SongLoader.loadSongs(context, query2, query2.getColumnIndex("song_id"));
            query2.close();
            if (loaded != null) {
                ArrayList arrayList = loaded.missingIds;
                if (arrayList != null && arrayList.size() > 0) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        Long l = (Long) it.next();
                        // Drops play-count rows for ids SongLoader could not resolve.
                        PlayCountStore.getInstance(context).getWritableDatabase().delete("song_play_count", "song_id=?", new String[]{String.valueOf(l.longValue())});
                    }
                }
            }
            songResult = loaded;
        } catch (Throwable th) {
            // Closes the cursor on failure and rethrows; the success path closes it earlier.
            if (query2 != null) {
                query2.close();
            }
            throw th;
        }
        return SongLoader.toSongList(songResult);
    }

    @Override // app.model.items.AbsSmartPlaylist
    public final void clearSongs(FragmentActivity activity) {
        // Deletes every play-count row.
        PlayCountStore.getInstance(activity).getWritableDatabase().delete("song_play_count", null, null);
    }

    public TopPlayedPlaylist(Parcel parcel) {
        super(parcel);
    }
}
