/*
 * Runs one of five deferred calls chosen by type, each on the target object with up to three
 * arguments cast to the types that case expects. Type 0 saves a Uri with its headers into an
 * SQLite items table, then queues the stored item along with its JSON extra. Types 1 to 3 pass
 * their arguments on to an event dispatcher, a file processor and a load listener. Any other type
 * hands them to an AdProcessor. A caller must pass objects matching the chosen type, or run fails
 * with ClassCastException.
 */
package app.task;

import kotlin.io.CloseableKt;

import kotlin.Lazy;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.util.Pair;

import com.applovin.impl.sdk.EventServiceImpl;
import com.yandex.div.internal.util.Clock;

import java.io.File;
import java.util.Map;
import java.util.Set;

import app.playback.EventHub;

import org.json.JSONObject;

import app.media.LoadData;
import app.media.LoadInfo;
import app.media.SourceInfo;

import yads.AdCallback;
import yads.AdConfig;
import yads.AdInput;
import yads.AdProcessor;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; 0 to 3 have their own cases, and every other value, negative ones
     * included, takes the default.
     */
    public final int type;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                BeaconSender sender = (BeaconSender) this.target;
                BeaconSender.Worker worker = sender.worker;
                Uri uri = (Uri) this.first;
                Map map = (Map) this.second;
                JSONObject info = (JSONObject) this.third;
                // getClass is called only for its null check: it throws NullPointerException at
                // once if worker is null.
                worker.getClass();
                long currentTimeMs = Clock.get().getCurrentTimeMs();
                Lazy storeLazy = worker.store;
                BeaconSender.ItemStore itemStore = (BeaconSender.ItemStore) storeLazy.getValue();
                SQLiteOpenHelper openHelper = itemStore.openHelper;
                openHelper.getClass();
                ContentValues contentValues = new ContentValues(3);
                contentValues.put("url", uri.toString());
                String headers = null;
                // Each header becomes key, tab, value and a NUL character; a map of A to 1 gives
                // A, tab, 1, NUL. An empty map leaves the column null.
                if (!map.isEmpty()) {
                    StringBuilder sb = new StringBuilder();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        sb.append(key);
                        sb.append('\t');
                        sb.append(value);
                        sb.append((char) 0);
                    }
                    headers = sb.toString();
                }
                contentValues.put("headers", headers);
                contentValues.put("add_timestamp", Long.valueOf(currentTimeMs));
                SQLiteDatabase writableDatabase = openHelper.getWritableDatabase();
                long rowId;
                // The database is closed whether or not insert throws. On a throw, closeFinally
                // closes it and the original throwable is rethrown, with any close failure added
                // as suppressed.
                try {
                    rowId = writableDatabase.insert("items", null, contentValues);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(writableDatabase, th);
                    }
                }
                CloseableKt.closeFinally(writableDatabase, null);
                // rowId holds the new row id, or -1 if SQLite reported an error without throwing.
                BeaconItem.Stored item = new BeaconItem.Stored(uri, map, info, currentTimeMs, rowId);
                itemStore.queue.push(item);
                itemStore.onItemAdded();
                BeaconSender.ItemStore currentStore = (BeaconSender.ItemStore) storeLazy.getValue();
                uri.toString();
                sender.callback.getClass();
                return;
            case 1:
                EventServiceImpl.dispatchEvent((EventServiceImpl) this.target, (String) this.first, (Map) this.second, (Map) this.third);
                return;
            case 2:
                File file = (File) this.first;
                com.applovin.impl.sdk.FileTaskManager.processFile((com.applovin.impl.sdk.FileTaskManager) this.target, file,
                        (com.applovin.impl.sdk.FileTaskManager.Callback) this.second, (com.applovin.impl.sdk.FileTaskManager.Task) this.third);
                return;
            case 3:
                EventHub.Relay relay = (EventHub.Relay) this.target;
                Pair pair = (Pair) this.first;
                relay.owner.loadListener.onLoad((Integer) pair.first, (SourceInfo.PeriodId) pair.second, (LoadInfo) this.second, (LoadData) this.third);
                return;
            default:
                AdConfig config = (AdConfig) this.second;
                AdCallback adCallback = (AdCallback) this.third;
                ((AdProcessor) this.target).process((AdInput) this.first, config, adCallback);
                return;
        }
    }

    /**
     * Arguments come in a different order from the fields: type is last.
     */
    public TaskRunnable(Object target, Object first, Object second, Object third, int type) {
        this.type = type;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
