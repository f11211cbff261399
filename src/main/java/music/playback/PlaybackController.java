package music.playback;

import app.activity.ServiceConnectionCallback;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.widget.Toast;

import cynevex.djmixerplayer.remixsong.bassbooster.Music.service_pvmapp.MusicService;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.WeakHashMap;

import model.Song;
import player.MediaPlayerWrapper;
import prefs.AppPreferences;

/**
 * Static access to the bound MusicService held in service, which PlaybackServiceConnection sets on
 * connect and clears on disconnect. Each call reads that field and does nothing, or returns a
 * default, while it is null. Queue edits change both playingQueue and originalPlayingQueue, then
 * call handleChangeInternal and sendChangeInternal with QUEUE_CHANGED, then saveState. The
 * identity check getQueue() == list decides whether a call reuses the current queue or opens a new
 * one.
 */
public final class PlaybackController {
   public static MusicService service;
   /**
    * Weak keys let a Context be garbage collected without removing its entry by hand.
    */
   public static final WeakHashMap<Context, PlaybackServiceConnection> contextControllers = new WeakHashMap<>();

   /**
    * The same list object (identity, not equality) only moves the position, with playSongAt when
    * shuffle is set and setPosition otherwise; a different list is opened with openQueue, and
    * shuffle mode is then set to 0 unless the remember_shuffle preference is true (default true).
    */
   public static void playAt(int position, List playlist, boolean shuffle) {
      if (getQueue() == playlist) {
         if (shuffle) {
            MusicService boundService = service;
            if (boundService != null) {
               boundService.playSongAt(position);
            }
         } else {
            MusicService boundService = service;
            if (boundService != null) {
               boundService.setPosition(position);
            }
         }
      } else {
         MusicService boundService = service;
         if (boundService != null) {
            boundService.openQueue(position, playlist, shuffle);
            if (!AppPreferences.getInstance(service).preferences.getBoolean("remember_shuffle", true)) {
               MusicService currentService = service;
               if (currentService != null) {
                  currentService.setShuffleMode(0);
               }
            }
         }
      }

   }

   /**
    * The start index is random in [0, size), e.g. 0 to 4 for 5 songs, or 0 for an empty list; with
    * no service bound the list never matches the queue and nothing happens.
    */
   public static void playShuffled(List songs) {
      int startPosition = 0;
      if (!songs.isEmpty()) {
         startPosition = (new Random()).nextInt(songs.size());
      }

      if (getQueue() == songs) {
         MusicService boundService = service;
         if (boundService != null) {
            boundService.playSongAt(startPosition);
         }
      } else if (service != null) {
         playAt(startPosition, songs, true);
         MusicService boundService = service;
         if (boundService != null) {
            // Setting shuffle mode 1 after playAt overrides any reset to 0 that playAt applied.
            boundService.setShuffleMode(1);
         }
      }

   }

   /**
    * Inserts the songs right after the current position in both queues, e.g. position 3 inserts at
    * index 4; an empty queue instead opens the songs from index 0, and a toast follows either way.
    */
   public static void playNext(List songs) {
      if (service != null) {
         List queue = getQueue();
         if (queue.size() > 0) {
            MusicService boundService = service;
            int insertPosition = getSongPosition() + 1;
            boundService.playingQueue.addAll(insertPosition, songs);
            boundService.originalPlayingQueue.addAll(insertPosition, songs);
            boundService.handleChangeInternal(MusicService.QUEUE_CHANGED);
            boundService.sendChangeInternal(MusicService.QUEUE_CHANGED);
            boundService.saveState();
         } else {
            playAt(0, songs, false);
         }

         String message;
         // A single song uses one string; more use a plural resource formatted with the count.
         if (songs.size() == 1) {
            message = service.getResources().getString(2131951699);
         } else {
            message = service.getResources().getQuantityString(2131820544, songs.size(), songs.size());
         }

         Toast.makeText(service, message, Toast.LENGTH_SHORT).show();
      }

   }

   /**
    * Appends the songs to the end of both queues; an empty queue instead opens them from index 0,
    * with the same toast as playNext.
    */
   public static void addToQueue(List songs) {
      if (service != null) {
         List queue = getQueue();
         if (queue.size() > 0) {
            MusicService boundService = service;
            boundService.playingQueue.addAll(songs);
            boundService.originalPlayingQueue.addAll(songs);
            boundService.handleChangeInternal(MusicService.QUEUE_CHANGED);
            boundService.sendChangeInternal(MusicService.QUEUE_CHANGED);
            boundService.saveState();
         } else {
            playAt(0, songs, false);
         }

         String message;
         if (songs.size() == 1) {
            message = service.getResources().getString(2131951699);
         } else {
            message = service.getResources().getQuantityString(2131820544, songs.size(), songs.size());
         }

         Toast.makeText(service, message, Toast.LENGTH_SHORT).show();
      }

   }

   public static void removeFromQueue(int position) {
      // Positions outside [0, queue size) are ignored.
      if (service != null && position >= 0) {
         if (position < getQueue().size()) {
            MusicService boundService = service;
            if (boundService.shuffleMode == 0) {
               boundService.playingQueue.remove(position);
               boundService.originalPlayingQueue.remove(position);
            } else {
               // With shuffle on the two queues differ in order, so remove the same song by value
               boundService.originalPlayingQueue.remove(boundService.playingQueue.remove(position));
            }
            // rePosition receives the removed index after both queues have shrunk.
            boundService.rePosition(position);
            boundService.handleChangeInternal(MusicService.QUEUE_CHANGED);
            boundService.sendChangeInternal(MusicService.QUEUE_CHANGED);
            boundService.saveState();
         }
      }

   }

   /**
    * Removes every entry whose id equals song.id from both queues; e.g. ids [4, 7, 7, 2] with 7
    * removed leave [4, 2].
    */
   public static void removeSong(Song song) {
      MusicService boundService = service;
      if (boundService != null) {
         int songId = song.id;

         for (int i = 0; i < boundService.playingQueue.size(); ++i) {
            if (((Song) boundService.playingQueue.get(i)).id == songId) {
               boundService.playingQueue.remove(i);
               boundService.rePosition(i);
               // The next song now sits at i, so i is checked again.
               --i;
            }
         }

         for (int i = 0; i < boundService.originalPlayingQueue.size(); ++i) {
            if (((Song) boundService.originalPlayingQueue.get(i)).id == songId) {
               boundService.originalPlayingQueue.remove(i);
               --i;
            }
         }

         // The notifications and saveState run even when no entry matched.
         boundService.handleChangeInternal(MusicService.QUEUE_CHANGED);
         boundService.sendChangeInternal(MusicService.QUEUE_CHANGED);
         boundService.saveState();
      }

   }

   public static Song getCurrentSong() {
      MusicService boundService = service;
      // Song.EMPTY is returned when no service is bound.
      return boundService != null ? boundService.getSongAt(boundService.position) : Song.EMPTY;
   }

   public static int getSongPosition() {
      MusicService boundService = service;
      return boundService != null ? boundService.position : -1;
   }

   /**
    * Returns -1 when no service is bound, the player is not initialized, or getDuration throws
    * IllegalStateException.
    */
   public static int getSongDuration() {
      MusicService boundService = service;
      int duration = -1;
      if (boundService != null) {
         MediaPlayerWrapper playback = boundService.playback;
         if (playback.isInitialized) {
            try {
               duration = playback.mediaPlayer.getDuration();
            } catch (IllegalStateException e) {
               // player not in a valid state; duration stays unknown
            }
         }
      }
      return duration;
   }

   public static boolean isPlaying() {
      MusicService boundService = service;
      return boundService != null && boundService.isPlaying();
   }

   /**
    * Returns the service's own playingQueue, so callers see later edits; with no service, a new
    * empty list each time, which never equals a caller's list by identity, so playAt and
    * playShuffled cannot take the same-queue branch.
    */
   public static List<Song> getQueue() {
      MusicService boundService = service;
      return boundService != null ? boundService.playingQueue : new ArrayList<>();
   }

   public static final class ContextHolder {
      public ContextWrapper context;
   }

   /**
    * On connect, service is set before the delegate runs, so the delegate can already use
    * PlaybackController; on disconnect, the delegate runs while service is still set, then it is
    * cleared.
    */
   public static final class PlaybackServiceConnection implements ServiceConnection {
      public final ServiceConnectionCallback delegate;

      public PlaybackServiceConnection(ServiceConnectionCallback delegate) {
         this.delegate = delegate;
      }

      @Override
      public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
         // The binder must be a MusicService.ServiceBinder, or the cast throws ClassCastException.
         PlaybackController.service = ((MusicService.ServiceBinder) iBinder).getMusicService();
         delegate.onServiceConnected(componentName, iBinder);
      }

      @Override
      public final void onServiceDisconnected(ComponentName componentName) {
         delegate.onServiceDisconnected(componentName);
         PlaybackController.service = null;
      }
   }
}
