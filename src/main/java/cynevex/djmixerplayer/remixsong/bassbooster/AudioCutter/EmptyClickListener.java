/*
 * Click listener whose handler does nothing, so clicks on its view are swallowed.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.AudioCutter;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }

}
