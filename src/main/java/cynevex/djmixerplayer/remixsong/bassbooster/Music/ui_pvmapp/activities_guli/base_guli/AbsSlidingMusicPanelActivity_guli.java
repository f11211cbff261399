/*
 * Base activity whose onCreate sets the content view from each subclass's getMainContentView. It
 * also keeps at most one multi-selection bar: createDialog passes the current session to
 * ActionModeSession.replace and stores what comes back.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.base_guli;

import android.os.Bundle;
import android.view.View;

import actionmode.ActionModeSession;
import app.activity.MusicServiceActivity;
import listener.ActionModeStarter;

/**
 * Base of the music screens that show a content view of their own; bound to the MusicService
 * through MusicServiceActivity.
 */
public abstract class AbsSlidingMusicPanelActivity_guli extends MusicServiceActivity implements ActionModeStarter {
    /** The open multi-selection bar, if any. */
    public ActionModeSession actionMode;

    /** The screen's content, shown when the activity is created. */
    public abstract View getMainContentView();

    public final View createContentView(int layoutRes) {
        // With a null parent, the root element's parent-dependent layout attributes are not
        // applied.
        return getLayoutInflater().inflate(layoutRes, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs inside the subclass's super.onCreate call, before the rest of its onCreate.
        // getMainContentView therefore cannot rely on fields set later there, while fields it sets
        // itself are ready afterwards.
        setContentView(getMainContentView());
    }

    /** Opens the multi-selection bar over the screen, closing one still open first. */
    @Override
    public ActionModeSession createDialog(int menuRes, ActionModeSession.ActionModeCallback callback) {
        return actionMode = ActionModeSession.replace(actionMode, this, menuRes, callback);
    }
}
