/*
 * Drives a repeating progress update through message 1: each one reports the service's current
 * position and the song duration to the owner, cast to ProgressListener, then schedules the next.
 * While playing, the delay lines up with the next playingDelay boundary; otherwise idleDelay is
 * used.
 */
package music.playback;

import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.Fragment;

import cynevex.djmixerplayer.remixsong.bassbooster.Music.service_pvmapp.MusicService;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.fragments.player_guli.PlayerAlbumCoverFragment_guli;

public final class ProgressHandler extends Handler {
   public final int idleDelay;
   public final Fragment owner;
   public final int playingDelay;

   public ProgressHandler(ProgressHandler.ProgressListener owner) {
      this.owner = (Fragment) owner;
      this.playingDelay = 1000;
      this.idleDelay = 500;
   }

   /**
    * The two constructors swap the delays: 1000 playing and 500 idle for a listener, 500 and 1000
    * for the album cover fragment.
    */
   public ProgressHandler(PlayerAlbumCoverFragment_guli owner) {
      this.owner = owner;
      this.playingDelay = 500;
      this.idleDelay = 1000;
   }

   @Override
   public final void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == 1) {
         MusicService service = PlaybackController.service;
         int position = service != null ? service.getSongProgressMillis() : -1;
         int duration = PlaybackController.getSongDuration();
         ((ProgressHandler.ProgressListener) this.owner).onProgressChanged(position, duration);
         long delay = this.idleDelay;
         if (PlaybackController.isPlaying()) {
            // align the next update with the next full interval of playback progress
            int interval = this.playingDelay;
            // E.g. playingDelay 1000 at position 2350 waits 650 ms; at 2990 it waits max(20, 10) =
            // 20 ms.
            delay = Math.max(20, interval - position % interval);
         }

         Message next = this.obtainMessage(1);
         // Clearing queued 1 messages first keeps a single update loop even if another message 1
         // was already pending.
         this.removeMessages(1);
         this.sendMessageDelayed(next, delay);
      }

   }

   public interface ProgressListener {
      void onProgressChanged(int progress, int total);
   }
}
