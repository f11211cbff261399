/*
 * Routes a view click by the kind value fixed at construction. Kind 0 hands the clicked view to
 * TabView.e, and every other kind acts as a previous-track button on the shared playback service.
 */
package app.ads;

import android.view.View;

import com.yandex.div.internal.widget.tabs.TabView;

import cynevex.djmixerplayer.remixsong.bassbooster.Music.service_pvmapp.MusicService;

import music.playback.PlaybackController;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;

    public ClickDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TabView.e(view);
                return;
            default:
                MusicService musicService = PlaybackController.service;
                // When no service has been set on PlaybackController yet, the click does nothing.
                if (musicService != null) {
                    // Past five seconds the current track restarts, otherwise the previous one plays.
                    if (musicService.getSongProgressMillis() > 5000) {
                        musicService.seekTo(0);
                        return;
                    } else {
                        // Exactly 5000 ms lands here, because the test is strictly greater than,
                        // so the previous track plays.
                        musicService.playPrevious();
                        return;
                    }
                }
                return;
        }
    }
}
