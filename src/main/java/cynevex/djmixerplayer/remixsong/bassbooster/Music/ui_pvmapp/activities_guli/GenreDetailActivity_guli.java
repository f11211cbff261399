/*
 * Shows one genre's songs. The genre object is read from the intent, its name becomes the toolbar
 * title and its id loads the songs into a RecyclerView. ButterKnife fills the view fields from the
 * layout the base onCreate has just set. It must therefore run after super.onCreate and before any
 * of those fields is used.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.mediastore.GenreLoader;
import butterknife.ButterKnife;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.Adapter_pvmapp.SongAdapter_guli;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.base_guli.AbsSlidingMusicPanelActivity_guli;
import cynevex.djmixerplayer.remixsong.bassbooster.R;
import model.Genre;

/**
 * One genre's songs; the genre comes whole in the "extra_genre" extra.
 */
public class GenreDetailActivity_guli extends AbsSlidingMusicPanelActivity_guli {
    public static final String EXTRA_GENRE = "extra_genre";

    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public TextView empty;
    public SlidingUpPanelLayout slidingUpPanelLayout;
    public Genre genre;
    public SongAdapter_guli songAdapter;

    @Override
    public View getMainContentView() {
        return createContentView(R.layout.activity_genre_detail_guli);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // getParcelableExtra returns null when the extra is missing, and the next line would then
        // throw.
        genre = getIntent().getParcelableExtra(EXTRA_GENRE);
        toolbar.setTitle(genre.name);
        songAdapter = new SongAdapter_guli(this, GenreLoader.getSongsForGenre(this, genre.id), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(songAdapter);
        // The empty text is set once from the count loaded here and is not updated afterwards.
        empty.setVisibility(songAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
