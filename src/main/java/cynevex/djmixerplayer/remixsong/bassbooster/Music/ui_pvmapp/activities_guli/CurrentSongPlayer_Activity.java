/*
 * Keeps the now playing screen in step with PlaybackController. onCreate looks up the views,
 * attaches the play/pause drawable and click listener, and adds the cover fragment to the sliding
 * panel on first creation only. It then registers itself as a playback listener and draws once.
 * Every queue, song, service-connect, pause or resume event reruns update, which reads the current
 * song, queue, position and play state and redraws from them; meta, disconnect and media store
 * events are ignored. The registration in onCreate is undone in onDestroy, so events stop before
 * the activity is gone.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import butterknife.ButterKnife;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.Adapter_pvmapp.AlbumCoverPagerAdapter_iloop;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.base_guli.AbsSlidingMusicPanelActivity_guli;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.fragments.player_guli.PlayerAlbumCoverFragment_guli;
import cynevex.djmixerplayer.remixsong.bassbooster.R;
import drawable.PlayPauseDrawable;
import listener.PlaybackEventListener;
import model.Song;
import music.playback.PlayPauseClickListener;
import music.playback.PlaybackController;

/**
 * The now playing screen, opened from the mini player: the queue's album covers, the playing
 * song's title and artist, and play/pause. The sliding panel holds the progress fragment.
 */
public class CurrentSongPlayer_Activity extends AbsSlidingMusicPanelActivity_guli implements PlaybackEventListener {
    public SlidingUpPanelLayout slidingUpPanelLayout;
    public FrameLayout sliding_panel;
    public ViewPager coverPager;
    public TextView titleView;
    public TextView artistView;
    public PlayPauseDrawable playPauseDrawable;

    @Override
    public View getMainContentView() {
        return createContentView(R.layout.activity_current_song_player);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        coverPager = findViewById(R.id.player_album_cover_viewpager);
        titleView = findViewById(R.id.player_song_title);
        artistView = findViewById(R.id.player_song_artist);
        ImageView playPause = findViewById(R.id.player_play_pause);
        playPauseDrawable = new PlayPauseDrawable(this);
        playPause.setImageDrawable(playPauseDrawable);
        playPause.setOnClickListener(new PlayPauseClickListener());
        // A recreated activity gets its fragments back from the saved state, so adding here again
        // would stack a second copy; commitNow attaches it at once, before update runs.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.sliding_panel, new PlayerAlbumCoverFragment_guli()).commitNow();
        }
        // Paired with the removal in onDestroy; without that removal the list would keep calling a
        // destroyed activity.
        playbackEventListeners.add(this);
        update();
    }

    @Override
    protected void onDestroy() {
        playbackEventListeners.remove(this);
        super.onDestroy();
    }

    /** Shows the queue and the song playing now. */
    public final void update() {
        Song song = PlaybackController.getCurrentSong();
        // An empty title shows the not playing text instead; the artist name is shown as it is.
        titleView.setText(song.title.isEmpty() ? getString(R.string.not_playing) : song.title);
        artistView.setText(song.artistName);
        // The pager gets a new adapter only on first draw or when the controller returns a
        // different queue object. The check compares references, so the same list changed in place
        // keeps the old adapter. The cast holds because this is the only place the adapter is set.
        if (coverPager.getAdapter() == null || ((AlbumCoverPagerAdapter_iloop) coverPager.getAdapter()).songs != PlaybackController.getQueue()) {
            coverPager.setAdapter(new AlbumCoverPagerAdapter_iloop(getSupportFragmentManager(), PlaybackController.getQueue()));
        }
        // A negative position leaves the pager on whatever page it shows.
        if (PlaybackController.getSongPosition() >= 0) {
            coverPager.setCurrentItem(PlaybackController.getSongPosition());
        }
        // While playing, the button shows the pause symbol; otherwise it shows the play symbol.
        if (PlaybackController.isPlaying()) {
            playPauseDrawable.setPause(false);
        } else {
            playPauseDrawable.setPlay(false);
        }
    }

    @Override
    public void onQueueChanged() {
        update();
    }

    @Override
    public void onMetaChanged() {
    }

    @Override
    public void onSongChanged() {
        update();
    }

    @Override
    public void onServiceConnected() {
        update();
    }

    @Override
    public void onServiceDisconnected() {
    }

    @Override
    public void onPlaybackPaused() {
        update();
    }

    @Override
    public void onPlaybackResumed() {
        update();
    }

    @Override
    public void onMediaStoreChanged() {
    }
}
