/*
 * Keeps only the target, so unbind can fail when called twice; there are no view fields to look up
 * or clear.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.base_guli;

import android.view.View;

import butterknife.Unbinder;

/**
 * Base of the music screens' view bindings: the base activity binds no views of its own.
 */
public class AbsSlidingMusicPanelActivity_guli_ViewBinding implements Unbinder {
    private AbsSlidingMusicPanelActivity_guli target;

    public AbsSlidingMusicPanelActivity_guli_ViewBinding(AbsSlidingMusicPanelActivity_guli target, View source) {
        this.target = target;
    }

    @Override
    public void unbind() {
        // The first unbind cleared target, so a second one throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
