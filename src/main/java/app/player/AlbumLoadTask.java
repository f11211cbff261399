package app.player;

import android.content.Context;

import songs.SongLoader;
import app.ui.ComposeUtils;

import java.util.Objects;

/**
 * Reads all songs ordered by album key, track and title key, then stores them on the fragment
 * grouped by groupByAlbum.
 */
public final class AlbumLoadTask implements Runnable {
    public final AlbumsFragment fragment;

    public AlbumLoadTask(AlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Context context = fragment.getContext();
        // Fails at once if the fragment has no context.
        Objects.requireNonNull(context);
        fragment.albums = ComposeUtils.groupByAlbum(SongLoader.toSongList(SongLoader.query(context, null, null, "album_key, track, title_key")));
    }
}
