/*
 * Loads one of two artwork sources into the caller's Glide request and returns that request. With
 * loadFileArtwork set, the source is the bytes of the picture embedded in the song's file, read
 * synchronously through MediaMetadataRetriever; otherwise it is the album art URI that
 * DurationFormatter builds from the album id.
 */
package artwork;

import android.media.MediaMetadataRetriever;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import model.Song;
import util.DurationFormatter;

/**
 * The artwork of one song: the picture embedded in its file when loadFileArtwork is set, else
 * MediaStore's album art of its album.
 */
public final class SongArtworkRequest {
    public static final DiskCacheStrategy cacheStrategy = DiskCacheStrategy.DATA;

    private SongArtworkRequest() {
    }

    public static <T> RequestBuilder<T> build(RequestBuilder<T> request, Song song, boolean loadFileArtwork) {
        if (loadFileArtwork) {
            // A null picture is loaded as it is, with no fallback to the album art URI.
            return request.load(embeddedPicture(song.data));
        }
        return request.load(DurationFormatter.albumArtUri(song.albumId));
    }

    /** Null when the file has no picture or can't be read. */
    private static byte[] embeddedPicture(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getEmbeddedPicture();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
