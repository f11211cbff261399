/*
 * Sets up Robolectric so the media code has storage, a MediaStore provider, working FileProvider
 * roots and real durations, and creates the music service for binding. install mounts storage,
 * clears FileProvider's static root cache and registers MediaStoreProvider under the MediaStore
 * authority. It also installs two static hooks: the descriptor transform encodes a descriptor as
 * "fd:<path>:<offset>", and durationOf parses exactly that form, so the two must keep the same
 * format. writeWav produces the sound files whose bytes the duration lookup later measures.
 */
package cynevex.djmixerplayer.remixsong.bassbooster;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import host.MediaStoreProvider;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Gives Robolectric the parts of the host that the app's media features need: the MediaStore provider stand-in, and media
 * info for MediaPlayer taken from the sound itself (its real duration), for files, content uris and raw resources.
 */
public final class HostMedia {
    private HostMedia() {
    }

    /**
     * Every call reapplies all settings and empties the FileProvider cache again; putLibrary calls
     * it at the start of each test, so no test reuses another test's cached roots.
     */
    public static void install() {
        // A device's storage is mounted (Robolectric's reads "removed" until it is set).
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // As on a device, the public folders (Music, Ringtones...) lie under the external storage root, which the
        // MediaStore stand-in scans and FileProvider's external-path names (Robolectric keeps them apart).
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(
                android.os.Environment.getExternalStorageDirectory().toPath());
        // FileProvider keeps each authority's roots in a static cache, which outlives a test's storage folder.
        try {
            // A renamed private field throws NoSuchFieldException, which is rethrown below, so
            // setup fails at once instead of leaving roots from an earlier test in place.
            Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Registered under MediaStore.AUTHORITY, so the app's MediaStore queries and inserts made
        // through the content resolver reach this provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // A descriptor becomes the path it is open on plus its offset: a descriptor on a file
        // Music/a.wav at offset 0 gives "fd:Music/a.wav:0".
        DataSource.setFileDescriptorTransform((fd, offset) -> "fd:" + pathOf(fd) + ":" + offset);
        // Each source reports the length measured from its own audio, so a 3000 ms file reports
        // 3000, and any source that cannot be measured reports 0.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo((int) durationOf(source), 0));
    }

    /**
     * Robolectric runs no service for bindService: the music service is created here, and binding to it hands out its
     * binder, as Android does once the service runs. Destroy the returned controller when done.
     */
    public static org.robolectric.android.controller.ServiceController<
            cynevex.djmixerplayer.remixsong.bassbooster.Music.service_pvmapp.MusicService> bindMusicService() {
        android.app.Application application = org.robolectric.RuntimeEnvironment.getApplication();
        // Clears the static instances held by the three stores, so nothing carries over from an
        // earlier test.
        app.storage.PlaybackStateDatabase.instance = null;
        database.HistoryStore.instance = null;
        database.PlayCountStore.instance = null;
        // create() runs onCreate only and does not start the service, so it lives until the
        // returned controller is destroyed.
        org.robolectric.android.controller.ServiceController<
                cynevex.djmixerplayer.remixsong.bassbooster.Music.service_pvmapp.MusicService> service =
                Robolectric.buildService(cynevex.djmixerplayer.remixsong.bassbooster.Music.service_pvmapp.MusicService.class).create();
        // Any bindService call for this component now receives the binder that onBind returned
        // here.
        org.robolectric.Shadows.shadowOf(application).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(application, cynevex.djmixerplayer.remixsong.bassbooster.Music.service_pvmapp.MusicService.class),
                service.get().onBind(new android.content.Intent()));
        return service;
    }

    /** Writes a mono 16-bit PCM WAV tone of the given length and pitch. */
    public static File writeWav(File file, int millis, int hz) throws IOException {
        // At 8000 samples a second, 3000 ms gives 24000 samples and 48000 data bytes. The product
        // rate * millis overflows an int once millis is above about 268000.
        int rate = 8000, samples = rate * millis / 1000;
        // The standard 44-byte WAV header is followed by two bytes per sample, in the
        // little-endian order the format requires.
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The header fields, in order, are: RIFF size (the whole file minus 8), a 16-byte fmt
        // chunk, PCM format 1, one channel, the sample rate, the byte rate rate*2, block align 2,
        // 16 bits per sample, and the data size.
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        // Sample i lies at phase 2π·hz·i/rate, so there are hz cycles per second; each value is
        // scaled by 8000 and truncated to a short.
        for (int i = 0; i < samples; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * hz * i / rate)));
        // The result of mkdirs is ignored; if the folder cannot be made, the failure shows up when
        // the stream opens.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        return file;
    }

    /**
     * Reads DataSource's private string by reflection and measures it according to its prefix. The
     * forms are descriptor keys, raw-resource uris, content uris, file uris and plain paths. Any
     * exception, including a null string, returns 0.
     */
    private static long durationOf(DataSource source) {
        try {
            Field f = DataSource.class.getDeclaredField("dataSource");
            f.setAccessible(true);
            String s = (String) f.get(source);
            if (s.startsWith("fd:")) {
                // The split uses the last colon so that a path containing colons stays whole:
                // "fd:a:b.wav:512" gives path "a:b.wav" and offset 512.
                int colon = s.lastIndexOf(':');
                return MediaStoreProvider.durationMs(new File(s.substring(3, colon)), Long.parseLong(s.substring(colon + 1)));
            }
            if (s.startsWith("android.resource:")) {
                try (java.io.InputStream in = RuntimeEnvironment.getApplication().getResources()
                        .openRawResource(Integer.parseInt(Uri.parse(s).getLastPathSegment()))) {
                    return MediaStoreProvider.durationMs(in.readAllBytes());
                }
            }
            if (s.startsWith("content:")) {
                try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                        .query(Uri.parse(s), new String[]{"_data"}, null, null, null)) {
                    // The row's _data path replaces the uri and is measured as a file below; a
                    // null cursor or no row leaves an empty path.
                    s = c != null && c.moveToFirst() ? c.getString(0) : "";
                }
            }
            // A file: uri gives its path; any other string, including a path resolved from a
            // content row, is used as it stands.
            return MediaStoreProvider.durationMs(new File(s.startsWith("file:") ? Uri.parse(s).getPath() : s));
        } catch (ReflectiveOperationException | IOException | RuntimeException e) {
            return 0;
        }
    }

    /**
     * Finds the path a descriptor is open on by reading its private int and following the Linux
     * /proc/self/fd link. It returns an empty string when reflection or the link lookup fails.
     */
    private static String pathOf(FileDescriptor fd) {
        try {
            Field f = FileDescriptor.class.getDeclaredField("fd");
            f.setAccessible(true);
            return Files.readSymbolicLink(Paths.get("/proc/self/fd/" + f.getInt(fd))).toString();
        } catch (ReflectiveOperationException | IOException | RuntimeException e) {
            return "";
        }
    }
}
