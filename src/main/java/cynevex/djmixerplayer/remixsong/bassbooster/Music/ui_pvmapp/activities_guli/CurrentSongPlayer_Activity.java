package cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli;

import android.view.View;
import android.widget.FrameLayout;

import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.base_guli.AbsSlidingMusicPanelActivity_guli;

/**
 * The now playing screen, opened from the mini player.
 */
public class CurrentSongPlayer_Activity extends AbsSlidingMusicPanelActivity_guli {
    @Override
    public View getMainContentView() {
        return new FrameLayout(this);
    }
}
