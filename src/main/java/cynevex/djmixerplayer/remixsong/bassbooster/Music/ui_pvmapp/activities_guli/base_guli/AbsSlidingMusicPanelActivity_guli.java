package cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.base_guli;

import android.os.Bundle;
import android.view.View;

import app.activity.MusicServiceActivity;

/**
 * Base of the music screens that show a content view of their own; bound to the MusicService
 * through MusicServiceActivity.
 */
public abstract class AbsSlidingMusicPanelActivity_guli extends MusicServiceActivity {

    /** The screen's content, shown when the activity is created. */
    public abstract View getMainContentView();

    public final View createContentView(int layoutRes) {
        return getLayoutInflater().inflate(layoutRes, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getMainContentView());
    }
}
