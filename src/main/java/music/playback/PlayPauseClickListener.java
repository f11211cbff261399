/*
 * Toggles playback on click: pauses the bound MusicService while playing, otherwise starts it, and
 * does nothing while no service is bound.
 */
package music.playback;

import android.view.View;

import cynevex.djmixerplayer.remixsong.bassbooster.Music.service_pvmapp.MusicService;

public final class PlayPauseClickListener implements View.OnClickListener {
   @Override
   public void onClick(View view) {
      if (PlaybackController.isPlaying()) {
         MusicService service = PlaybackController.service;
         if (service != null) {
            service.pause();
         }
      } else {
         MusicService service = PlaybackController.service;
         if (service != null) {
            service.play();
         }
      }

   }
}
