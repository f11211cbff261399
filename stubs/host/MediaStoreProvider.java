// Stand-in for Android's MediaStore content provider (the host's media database), which Robolectric does not run.
// Its audio rows come from the audio files under the device's external storage, read at each query (path, name, size,
// date and the duration read from the file itself), and from the rows the app inserts, whose duration is read from their
// file once it is written (the inserted value stays where the file holds no readable audio); selections and sort orders
// run through SQLite. Tests and the start register it for the authority "media".
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Locale;

public class MediaStoreProvider extends ContentProvider {
    private SQLiteDatabase db;
    /** Rows the app inserted whose file has not yet given a duration. */
    private final java.util.Set<Long> unscanned = new java.util.HashSet<>();

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, title TEXT,"
                + " _display_name TEXT, duration INTEGER, _size INTEGER, date_added INTEGER, date_modified INTEGER,"
                + " mime_type TEXT, album TEXT DEFAULT '<unknown>', album_id INTEGER DEFAULT 0,"
                + " artist TEXT DEFAULT '<unknown>', artist_id INTEGER DEFAULT 0, track INTEGER DEFAULT 0,"
                + " year INTEGER DEFAULT 0, composer TEXT, relative_path TEXT, is_music INTEGER DEFAULT 1,"
                + " is_ringtone INTEGER DEFAULT 0, is_notification INTEGER DEFAULT 0, is_alarm INTEGER DEFAULT 0)");
        createGroups();
        return true;
    }

    /** Adds a row for each audio file on the storage that has none, and drops rows whose file is gone. */
    private void scan() {
        java.util.Set<File> roots = new java.util.LinkedHashSet<>();
        roots.add(Environment.getExternalStorageDirectory());
        roots.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getParentFile());
        for (File root : roots) scan(root);
        try (Cursor c = db.query("audio", new String[]{"_id", "_data"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                if (c.getString(1) != null && !new File(c.getString(1)).exists()) {
                    db.delete("audio", "_id = ?", new String[]{String.valueOf(c.getLong(0))});
                } else if (unscanned.contains(c.getLong(0)) && c.getString(1) != null) {
                    long duration = durationMs(new File(c.getString(1)));
                    if (duration <= 0) continue;
                    ContentValues v = new ContentValues();
                    v.put("duration", duration);
                    db.update("audio", v, "_id = ?", new String[]{String.valueOf(c.getLong(0))});
                    unscanned.remove(c.getLong(0));
                }
            }
        }
    }

    private void scan(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                scan(f);
            } else if (mimeType(f.getName()) != null) {
                ContentValues v = new ContentValues();
                v.put("_data", f.getAbsolutePath());
                db.insertWithOnConflict("audio", null, fill(v), SQLiteDatabase.CONFLICT_IGNORE);
            }
        }
    }

    /** Fills what the host reads off the file itself; values already given stay. */
    private static ContentValues fill(ContentValues v) {
        String path = v.getAsString("_data");
        if (path == null) return v;
        File f = new File(path);
        String name = f.getName();
        int dot = name.lastIndexOf('.');
        putIfAbsent(v, "_display_name", name);
        // The title here is always the file name without its extension; MediaStore takes it from
        // the file's title tag and uses the name only when that tag is missing.
        putIfAbsent(v, "title", dot > 0 ? name.substring(0, dot) : name);
        putIfAbsent(v, "mime_type", mimeType(name));
        if (!v.containsKey("_size")) v.put("_size", f.length());
        if (!v.containsKey("duration")) v.put("duration", durationMs(f));
        // date_added is the file's modification time here, whereas MediaStore records the time the
        // row entered its database.
        if (!v.containsKey("date_added")) v.put("date_added", f.lastModified() / 1000);
        if (!v.containsKey("date_modified")) v.put("date_modified", f.lastModified() / 1000);
        if (v.containsKey("album") && !v.containsKey("album_id")) v.put("album_id", idOf(v.getAsString("album")));
        if (v.containsKey("artist") && !v.containsKey("artist_id")) v.put("artist_id", idOf(v.getAsString("artist")));
        return v;
    }

    private static void putIfAbsent(ContentValues v, String key, String value) {
        if (!v.containsKey(key)) v.put(key, value);
    }

    private static long idOf(String name) {
        return name == null ? 0 : (name.hashCode() & 0x7fffffffL) + 1;
    }

    /**
     * Only these five extensions count as audio here, so other audio files (Opus, AMR, MIDI and
     * the like) get no row, although MediaStore indexes them.
     */
    public static String mimeType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".wav")) return "audio/x-wav";
        if (n.endsWith(".m4a") || n.endsWith(".aac")) return "audio/mp4";
        if (n.endsWith(".ogg")) return "audio/ogg";
        if (n.endsWith(".flac")) return "audio/flac";
        return null;
    }

    /** The file's playing time: from a WAV or ISO media header, or by walking MP3 frames; 0 when it can't be read. */
    public static long durationMs(File f) {
        return durationMs(f, 0);
    }

    /** The playing time of the sound stored in f from offset on (a sound inside a package file, say). */
    public static long durationMs(File f, long offset) {
        try (RandomAccessFile in = new RandomAccessFile(f, "r")) {
            // Only the first 64 MiB is read, so a longer file's duration can come out short or as
            // 0 (an MPEG-4 movie header stored past that point is never reached), while
            // MediaStore's extractor reads the whole file.
            byte[] b = new byte[(int) Math.min(in.length() - offset, 64 << 20)];
            in.seek(offset);
            in.readFully(b);
            return durationMs(b);
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    /** The playing time of a WAV, ISO media (MPEG-4, 3GPP) or MP3 sound held in b. */
    public static long durationMs(byte[] b) {
        boolean wav = b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F';
        boolean iso = b.length > 8 && b[4] == 'f' && b[5] == 't' && b[6] == 'y' && b[7] == 'p';
        // OGG and FLAC have no reader of their own here and go through the MP3 frame walk, whereas
        // MediaStore takes their durations from their own headers.
        return wav ? wavMs(b) : iso ? isoMs(b) : mp3Ms(b);
    }

    /** From the movie header (moov/mvhd): its duration over its time scale. */
    private static long isoMs(byte[] b) {
        java.nio.ByteBuffer be = java.nio.ByteBuffer.wrap(b);
        for (int i = 0, end = b.length; i + 8 <= end; ) {
            int size = be.getInt(i);
            String type = new String(b, i + 4, 4, java.nio.charset.StandardCharsets.US_ASCII);
            if (type.equals("moov")) {
                end = Math.min(end, i + size);
                i += 8;
            } else if (type.equals("mvhd") && i + 40 <= end) {
                boolean v1 = b[i + 8] == 1;
                long scale = be.getInt(i + (v1 ? 28 : 20)) & 0xffffffffL;
                long duration = v1 ? be.getLong(i + 32) : be.getInt(i + 24) & 0xffffffffL;
                return scale == 0 ? 0 : duration * 1000 / scale;
            } else if (size < 8) {
                return 0;   // a box to the end of the file, or a 64-bit one: no movie header in what is read
            } else {
                i += size;
            }
        }
        return 0;
    }

    private static int le(byte[] b, int i, int n) {
        int v = 0;
        for (int k = n - 1; k >= 0; k--) v = (v << 8) | (b[i + k] & 0xff);
        return v;
    }

    private static long wavMs(byte[] b) {
        int byteRate = 0;
        for (int i = 12; i + 8 <= b.length; ) {
            String id = new String(b, i, 4, java.nio.charset.StandardCharsets.US_ASCII);
            int size = le(b, i + 4, 4);
            if (id.equals("fmt ")) byteRate = le(b, i + 16, 4);
            if (id.equals("data") && byteRate > 0) return Math.min(size, b.length - i - 8) * 1000L / byteRate;
            i += 8 + size + (size & 1);
        }
        return 0;
    }

    private static final int[] MP3_KBPS = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] MP3_RATES = {44100, 48000, 32000};

    private static long mp3Ms(byte[] b) {
        int i = 0;
        if (b.length > 10 && b[0] == 'I' && b[1] == 'D' && b[2] == '3') {
            i = 10 + ((b[6] & 0x7f) << 21 | (b[7] & 0x7f) << 14 | (b[8] & 0x7f) << 7 | (b[9] & 0x7f));
        }
        long samples = 0;
        int rate = 0;
        while (i + 4 <= b.length) {
            int h = (b[i] & 0xff) << 24 | (b[i + 1] & 0xff) << 16 | (b[i + 2] & 0xff) << 8 | (b[i + 3] & 0xff);
            int version = (h >> 19) & 3, layer = (h >> 17) & 3, kbps = (h >> 12) & 15, rateIndex = (h >> 10) & 3;
            if ((h & 0xffe00000) != 0xffe00000 || layer != 1 || kbps == 0 || kbps == 15 || rateIndex == 3 || version == 1) {
                if (samples > 0) break; // the stream ends where frames stop
                i++;
                continue;
            }
            boolean mpeg1 = version == 3;
            rate = MP3_RATES[rateIndex] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
            int bitrate = mpeg1 ? MP3_KBPS[kbps] : new int[]{0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}[kbps];
            int perFrame = mpeg1 ? 1152 : 576;
            samples += perFrame;
            i += perFrame / 8 * bitrate * 1000 / rate + ((h >> 9) & 1);
        }
        return rate == 0 ? 0 : samples * 1000 / rate;
    }

    private static boolean isAudio(Uri uri) {
        return uri.getPathSegments().contains("audio") || uri.getPathSegments().contains("file");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (group(uri) != null) return queryGroup(uri, projection, selection, selectionArgs, sortOrder);
        // Images, video and downloads give null here; MediaStore serves those collections too.
        if (!isAudio(uri)) return null;
        scan();
        return db.query("audio", projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (group(uri) != null) return insertGroup(uri, values);
        if (!isAudio(uri)) return null;
        long id = db.insertWithOnConflict("audio", null, fill(placed(values)), SQLiteDatabase.CONFLICT_REPLACE);
        if (id >= 0) unscanned.add(id);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    // ---- Files the app writes through a row: as the host does, an insert that names a folder
    // (relative_path) and a file name (_display_name) gets that file's path, the name taking its mime type's
    // extension when it has none; openFile opens (and creates) the row's file.

    private static ContentValues placed(ContentValues values) {
        ContentValues v = new ContentValues(values);
        String dir = v.getAsString("relative_path");
        String name = v.getAsString("_display_name");
        if (v.containsKey("_data") || dir == null || name == null) return v;
        String mime = v.getAsString("mime_type");
        if (name.indexOf('.') < 0 && mime != null) {
            for (String ext : new String[]{".mp3", ".wav", ".m4a", ".ogg", ".flac"}) {
                if (mime.equals(mimeType(ext))) {
                    name += ext;
                    break;
                }
            }
        }
        v.put("_display_name", name);
        v.put("_data", new File(new File(Environment.getExternalStorageDirectory(), dir), name).getAbsolutePath());
        return v;
    }

    @Override
    public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        String path = null;
        try (Cursor c = db.query("audio", new String[]{"_data"}, "_id = ?", new String[]{String.valueOf(rowId(uri))},
                null, null, null)) {
            if (c.moveToFirst()) path = c.getString(0);
        }
        if (path == null) throw new java.io.FileNotFoundException(uri.toString());
        File file = new File(path);
        if (mode.contains("w")) file.getParentFile().mkdirs();
        return android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (group(uri) != null) return db.update(group(uri), values, where(uri, selection), args(uri, selectionArgs));
        return isAudio(uri) ? db.update("audio", values, where(uri, selection), args(uri, selectionArgs)) : 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (group(uri) != null) return deleteGroup(uri, selection, selectionArgs);
        // Only the row is dropped and the audio file stays on disk, whereas deleting a media row
        // through MediaStore also deletes its file.
        return isAudio(uri) ? db.delete("audio", where(uri, selection), args(uri, selectionArgs)) : 0;
    }

    /** A uri that ends in a row id narrows the selection to that row. */
    private static String where(Uri uri, String selection) {
        if (rowId(uri) == null) return selection;
        return selection == null ? "_id = ?" : "(" + selection + ") AND _id = ?";
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        String id = rowId(uri);
        if (id == null) return selectionArgs;
        String[] all = selectionArgs == null ? new String[1] : java.util.Arrays.copyOf(selectionArgs, selectionArgs.length + 1);
        all[all.length - 1] = id;
        return all;
    }

    private static String rowId(Uri uri) {
        String id = uri.getLastPathSegment();
        return id != null && id.matches("\\d+") ? id : null;
    }

    @Override
    public String getType(Uri uri) {
        // Always null here; MediaStore answers with the MIME type of the row or of the collection.
        return null;
    }

    // ---- Genres and playlists (audio/genres, audio/playlists and their members), and the sort keys of the audio rows.
    // Genres come from the audio rows' genre column (as MediaStore reads it from the files' tags); playlists and their
    // members are what the app inserts.

    private void createGroups() {
        for (String column : new String[]{"title_key", "album_key", "artist_key", "genre"}) {
            db.execSQL("ALTER TABLE audio ADD COLUMN " + column + " TEXT");
        }
        String keys = "UPDATE audio SET title_key = lower(title), album_key = lower(album), artist_key = lower(artist)"
                + " WHERE _id = new._id; END";
        db.execSQL("CREATE TRIGGER audio_keys AFTER INSERT ON audio BEGIN " + keys);
        db.execSQL("CREATE TRIGGER audio_keys_update AFTER UPDATE OF title, album, artist ON audio BEGIN " + keys);
        db.execSQL("CREATE TABLE genres (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE)");
        db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, _data TEXT,"
                + " date_added INTEGER, date_modified INTEGER)");
        db.execSQL("CREATE TABLE playlist_members (_id INTEGER PRIMARY KEY AUTOINCREMENT, playlist_id INTEGER,"
                + " audio_id INTEGER, play_order INTEGER)");
    }

    /** "genres" or "playlists" for those uris and their rows, "playlist_members" for a playlist's members. */
    private static String group(Uri uri) {
        java.util.List<String> segments = uri.getPathSegments();
        if (segments.size() < 3 || !segments.get(1).equals("audio")) return null;
        String table = segments.get(2);
        if (!table.equals("genres") && !table.equals("playlists")) return null;
        boolean members = segments.size() >= 5 && segments.get(4).equals("members");
        return members ? (table.equals("genres") ? "genre_members" : "playlist_members") : table;
    }

    /** The genre or playlist id in a members uri. */
    private static String groupId(Uri uri) {
        return uri.getPathSegments().get(3);
    }

    private static String[] withFirst(String first, String[] rest) {
        String[] all = new String[(rest == null ? 0 : rest.length) + 1];
        all[0] = first;
        if (rest != null) System.arraycopy(rest, 0, all, 1, rest.length);
        return all;
    }

    private Cursor queryGroup(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        scan();
        db.execSQL("INSERT OR IGNORE INTO genres (name) SELECT DISTINCT genre FROM audio WHERE genre IS NOT NULL AND genre != ''");
        String table = group(uri);
        if (table.equals("genre_members")) {
            return db.query("(SELECT a.*, a._id AS audio_id, g._id AS genre_id FROM audio a JOIN genres g"
                            + " ON a.genre = g.name WHERE g._id = ?)", projection, selection,
                    withFirst(groupId(uri), selectionArgs), null, null, sortOrder);
        }
        if (table.equals("playlist_members")) {
            return db.query("(SELECT m._id AS _id, a.*, m.audio_id AS audio_id, m.playlist_id AS playlist_id,"
                            + " m.play_order AS play_order FROM playlist_members m JOIN audio a ON a._id = m.audio_id"
                            + " WHERE m.playlist_id = ?)", projection, selection,
                    withFirst(groupId(uri), selectionArgs), null, null, sortOrder);
        }
        return db.query(table, projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
    }

    private Uri insertGroup(Uri uri, ContentValues values) {
        String table = group(uri);
        ContentValues v = new ContentValues(values);
        if (table.equals("playlist_members")) {
            v.put("playlist_id", Long.parseLong(groupId(uri)));
        } else if (table.equals("playlists") && !v.containsKey("date_added")) {
            v.put("date_added", System.currentTimeMillis() / 1000);
        }
        long id = db.insert(table.equals("genre_members") ? "genres" : table, null, v);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    /** A playlist goes with its members. */
    private int deleteGroup(Uri uri, String selection, String[] selectionArgs) {
        String table = group(uri);
        if (table.equals("playlist_members")) {
            String where = selection == null ? "playlist_id = ?" : "(" + selection + ") AND playlist_id = ?";
            String[] all = selectionArgs == null ? new String[1] : java.util.Arrays.copyOf(selectionArgs, selectionArgs.length + 1);
            all[all.length - 1] = groupId(uri);
            return db.delete(table, where, all);
        }
        if (table.equals("playlists")) {
            db.delete("playlist_members", "playlist_id IN (SELECT _id FROM playlists" + (where(uri, selection) == null ? ""
                    : " WHERE " + where(uri, selection)) + ")", args(uri, selectionArgs));
        }
        return db.delete(table, where(uri, selection), args(uri, selectionArgs));
    }
}
