package app.player;

import android.content.Context;

import songs.SongLoader;
import app.ui.ComposeUtils;
import app.util.LayoutUtils;

import java.util.Objects;

/**
 * Reads songs ordered by artist key, newest year first, then track and title key. They are grouped
 * by groupByAlbum and passed through groupByArtist to give the artist list.
 */
public final class ArtistLoadTask implements Runnable {
    public final ArtistsFragment fragment;

    public ArtistLoadTask(ArtistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Context context = fragment.getContext();
        Objects.requireNonNull(context);
        fragment.artists = LayoutUtils.groupByArtist(ComposeUtils.groupByAlbum(SongLoader.toSongList(SongLoader.query(context, null, null, "artist_key, year DESC, track, title_key"))));
    }
}
